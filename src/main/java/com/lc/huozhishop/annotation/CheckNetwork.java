/*
 * Runtime-retained method marker with one boolean option, default false, readable through
 * reflection at run time.
 */
package com.lc.huozhishop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckNetwork {
    boolean value() default false;// 默认仅检测有无网络，true表示需要检测网络是否移动性网络
}
