/*
 * Holds the data for a cascading picker with three depths: each depth has an Items list and a
 * matching ItemsValue list of the same type, nested one, two and three lists deep. The constructor
 * sets all six lists at once. The getters and setters hand over and keep the caller's own list
 * objects, so an edit made through any holder is seen by every other holder.
 */
package com.eldatia.student.mvp.model.entry;

import java.util.ArrayList;

public class ProvinceSource {

    /**
     * Each ItemsValue field has the same type as the Items field at its depth. Nothing in this
     * class checks that the sizes or nesting of the two lists match.
     */
    private ArrayList<String> options1Items;
    private ArrayList<String> options1ItemsValue;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<String>> options2ItemsValue;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue;

    /**
     * Arguments come in pairs per depth, Items first and then ItemsValue. Two arguments of the
     * same type can be swapped without any compile error, so check the order at each call site.
     */
    public ProvinceSource(ArrayList<String> options1Items, ArrayList<String> options1ItemsValue,
                          ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<String>> options2ItemsValue,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue) {
        this.options1Items = options1Items;
        this.options1ItemsValue = options1ItemsValue;
        this.options2Items = options2Items;
        this.options2ItemsValue = options2ItemsValue;
        this.options3Items = options3Items;
        this.options3ItemsValue = options3ItemsValue;
    }

    /**
     * Returns the stored list itself and not a copy, so changes made by the caller change this
     * object's data.
     */
    public ArrayList<String> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<String> options1Items) {
        this.options1Items = options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }

    public ArrayList<String> getOptions1ItemsValue() {
        return options1ItemsValue;
    }

    public void setOptions1ItemsValue(ArrayList<String> options1ItemsValue) {
        this.options1ItemsValue = options1ItemsValue;
    }

    public ArrayList<ArrayList<String>> getOptions2ItemsValue() {
        return options2ItemsValue;
    }

    public void setOptions2ItemsValue(ArrayList<ArrayList<String>> options2ItemsValue) {
        this.options2ItemsValue = options2ItemsValue;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3ItemsValue() {
        return options3ItemsValue;
    }

    public void setOptions3ItemsValue(ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue) {
        this.options3ItemsValue = options3ItemsValue;
    }
}
