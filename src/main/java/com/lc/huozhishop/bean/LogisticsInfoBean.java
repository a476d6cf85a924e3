/*
 * Holds com and nu strings and a courierDto list, each entry a context string and an ftime string.
 */
package com.lc.huozhishop.bean;

import java.util.List;

public class LogisticsInfoBean {

    public String com;
    public String nu;
    public List<CourierDto> courierDto;

    public static class CourierDto {

        public String context;
        public String ftime;

    }
}
