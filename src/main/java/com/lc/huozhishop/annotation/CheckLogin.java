/*
 * Runtime-retained method marker carrying an int array and an isAuth flag, readable through
 * reflection.
 */
package com.lc.huozhishop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {
    int[] value() default -1;// 如果没有传参默认为-1，说明只需检测是否登陆

    boolean isAuth() default false;
}
