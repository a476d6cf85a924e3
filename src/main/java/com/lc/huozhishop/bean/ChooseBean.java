/*
 * Plain mutable holder for one choice; getID and setID read and write the id field, and all fields
 * are also public.
 */
package com.lc.huozhishop.bean;

/**
 * One choice of a selection list; type tells whether it is chosen.
 */
public class ChooseBean {

    public String id;
    public String name;
    public int type;

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
