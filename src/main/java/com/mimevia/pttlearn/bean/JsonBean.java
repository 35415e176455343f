/*
 * Holds a two-level tree of names: each JsonBean has a name and a list of CityListBean, and each
 * CityListBean has a name and a list of plain area strings. Only the outer level implements
 * IPickerViewData, the interface through which the picker library asks each option for the text it
 * shows.
 */
package com.mimevia.pttlearn.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy, and gives null until setCityList is called.
     */
    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    // The options picker shows the province name.
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
