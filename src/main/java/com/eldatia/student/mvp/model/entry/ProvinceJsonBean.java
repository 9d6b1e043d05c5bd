/*
 * Three-level region model from province to city to district, keyed by the short names id, n and
 * s, where s holds the next level's list. getCityList and getAreaList expose s under clearer
 * names.
 */
package com.eldatia.student.mvp.model.entry;

import java.io.Serializable;
import java.util.List;

public class ProvinceJsonBean implements Serializable {

    /**
     * id : 省份id
     * n : 省份名称
     * s : 城市列表
     */

    private String id;
    /**
     * id and n are private with getters only, so outside code can fill them only by reflection.
     */
    private String n;
    private List<CityBean> s;

    public String getId() {
        return id;
    }

    public String getN() {
        return n;
    }

    public List<CityBean> getCityList() {
        return s;
    }

    public void setCityList(List<CityBean> cityList) {
        this.s = cityList;
    }

    public static class CityBean implements Serializable {
        /**
         * id : 城市id
         * n : 城市名称
         * s : 区县列表
         */

        public String id;
        /**
         * Unlike the province level, city and district fields are public and can be assigned
         * directly.
         */
        public String n;
        public List<Area> s;

        public String getId() {
            return id;
        }

        public String getN() {
            return n;
        }

        public List<Area> getAreaList() {
            return s;
        }

        public void setAreaList(List<Area> areaList) {
            this.s = areaList;
        }

    }

    public static class Area implements Serializable {
        /**
         * id : 区县id
         * n : 区县名称
         */

        public String id;
        public String n;

        public String getId() {
            return id;
        }

        public String getN() {
            return n;
        }

    }
}
