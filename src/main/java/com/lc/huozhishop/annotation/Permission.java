/*
 * Runtime-retained method marker that must list permission strings; isRequire defaults to true
 * when omitted.
 */
package com.lc.huozhishop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
    String[] value();
    boolean isRequire() default true;// Permission取消时，是否要进行提示框提醒
}
