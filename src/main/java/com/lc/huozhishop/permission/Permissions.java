/*
 * Three possible permission states; the enum is visible only inside this package.
 */
package com.lc.huozhishop.permission;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND;
}
