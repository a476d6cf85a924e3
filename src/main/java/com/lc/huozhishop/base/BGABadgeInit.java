/*
 * Declares an empty class, with no fields or methods.
 */
package com.lc.huozhishop.base;

public class BGABadgeInit {
}
