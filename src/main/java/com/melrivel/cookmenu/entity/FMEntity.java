/*
 * Wraps a list of FMChannel under a field named Data, exposed through a getter and setter.
 */
package com.melrivel.cookmenu.entity;

import java.util.List;

public class FMEntity {

    private List<FMChannel> Data;

    public List<FMChannel> getData() {
        return Data;
    }

    public void setData(List<FMChannel> data) {
        Data = data;
    }
}
