/*
 * Wraps a code, a message and a list of address nodes that nest to any depth through children.
 */
package com.lc.huozhishop.bean;

import java.io.Serializable;
import java.util.List;

public class SelectAddressBean implements Serializable {

    public String code;
    public String msg;
    public List<AddressItemBean> data;

    public static class AddressItemBean implements Serializable {

        public String addressName;
        /**
         * ids and parentId are strings, so matching a node to its parent compares text.
         */
        public String id;
        public String level;
        public String parentId;
        /**
         * Kept as text as received.
         */
        public String quyubianma;
        /**
         * Same type as its owner, so the tree has no fixed depth; a walk must recurse and handle
         * children that are null or empty at the leaves.
         */
        public List<AddressItemBean> children;

    }
}
