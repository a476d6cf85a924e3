/*
 * Holds a brand introduce response: a code, a message and a list of entries, each with brand,
 * goods and image fields and integer flags.
 */
package com.lc.huozhishop.ui.brand;

import java.util.List;

public class BrandIntroduceResult {
    public int code;
    public String msg;
    public List<BrandIntroduceEntity> data;

    public static class BrandIntroduceEntity {
        public int brandId;
        public String goodsId;
        public String goodsImg;
        public int id;
        public int isDel;
        public int isDisplay;
    }
}
