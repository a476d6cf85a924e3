/*
 * Holds code, name and typeName strings for one flow item.
 */
package com.lc.huozhishop.bean;

public class IFlowBean {

    public String code;
    public String name;
    public String typeName;

    /**
     * Returns name only, so code and typeName never appear through this method.
     */
    public String getFlowContent() {
        return name;
    }


}
