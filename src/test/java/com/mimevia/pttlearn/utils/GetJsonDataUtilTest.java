/*
 * Loads the bundled province.json through GetJsonDataUtil, with a Robolectric activity as the
 * context, and parses it with Gson into a JsonBean array. It then checks that every province has a
 * picker label and at least one city, and that every city has a name and a non-empty area list. An
 * asset name that does not exist must give back an empty string.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.mimevia.pttlearn.bean.JsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetJsonDataUtilTest {

    @Test
    public void regionListGivesEveryCityItsAreas() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        String json = new GetJsonDataUtil().getJson(activity, "province.json");

        // Gson maps the top-level JSON array straight onto JsonBean[], so the file's root must be
        // an array of provinces.
        JsonBean[] provinces = new Gson().fromJson(json, JsonBean[].class);
        assertTrue(provinces.length > 0);
        for (JsonBean province : provinces) {
            assertFalse(province.getPickerViewText().isEmpty());
            assertFalse(province.getCityList().isEmpty());
            for (JsonBean.CityListBean city : province.getCityList()) {
                assertFalse(city.getName().isEmpty());
                assertFalse(city.getArea().isEmpty());
            }
        }
        // The missing asset has to come back as an empty string and not null, because isEmpty is
        // called on the result directly.
        assertTrue(new GetJsonDataUtil().getJson(activity, "missing.json").isEmpty());
    }
}
