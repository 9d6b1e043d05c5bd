/*
 * Reads a province, city and area JSON asset and flattens it into parallel lists of names and ids
 * at three levels for a cascading three-column picker. getProvinceSource calls getJson to load the
 * asset text, passes it to parseData to turn each top-level array element into a ProvinceJsonBean
 * with Gson, and then walks the beans. The lists share their indexes: province i's cities sit at
 * index i of both city lists, and city c's areas sit at [i][c] of both area lists. The Context
 * given at construction is needed to open the asset.
 */
package com.eldatia.student.app.manager;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.eldatia.student.mvp.model.entry.ProvinceJsonBean;
import com.eldatia.student.mvp.model.entry.ProvinceSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 省份、城市等数据管理类
 */
public class ProvinceJsonManager {
    /**
     * Used only by getJson to reach the asset manager, and set once in the constructor.
     */
    Context mContext;

    public ProvinceJsonManager(Context context) {
        mContext = context;
    }

    /**
     * 根据json格式的省份、城市、区域数据，解析成省市区三级联动数据source。
     */
    public ProvinceSource getProvinceSource() {

        //  省  地址实体类解析
        ArrayList<String> pickerview = new ArrayList<>();
        ArrayList<String> provinceId = new ArrayList<>();

        //城市实体类解析
        ArrayList<ArrayList<String>> cPickerview = new ArrayList<>();
        ArrayList<ArrayList<String>> cPickerviewId = new ArrayList<>();

        //区域实体类解析
        ArrayList<ArrayList<ArrayList<String>>> aCPickerview = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> aCPickerviewId = new ArrayList<>();

        //获取省数据
        ArrayList<ProvinceJsonBean> options1Items = parseData(getJson());

        // Each pass builds one province's city and area lists and appends them at the same index i
        // as its name and id, which keeps all six outputs aligned.
        for (int i = 0; i < options1Items.size(); i++) {
            //遍历省
            ArrayList<String> options2Items_01 = new ArrayList<>();//声明市名字
            ArrayList<String> options2Items_id = new ArrayList<>();//声明市id
            ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();//声明区名字
            ArrayList<ArrayList<String>> options3Items_02_id = new ArrayList<>();//声明区id

            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {
                //遍历市
                String CityName = options1Items.get(i).getCityList().get(c).getN();//市名字
                String CityId = options1Items.get(i).getCityList().get(c).getId();//市id
                options2Items_01.add(CityName);//添加市名字
                options2Items_id.add(CityId);//添加市id
                ArrayList<String> options3Items_01_01 = new ArrayList<>();//声明区名字
                ArrayList<String> options3Items_02_id_01 = new ArrayList<>();//声明区id

                //无地区数据时添加空字符串占位
                if (options1Items.get(i).getCityList().get(c).getAreaList() == null ||
                        options1Items.get(i).getCityList().get(c).getAreaList().size() == 0) {
                    // A null area list and an empty one are handled the same way. For example, a
                    // city with no areas gets [""] for names and [""] for ids, so the [i][c] slot
                    // still holds exactly one entry.
                    options3Items_01_01.add("");
                    options3Items_02_id_01.add("");
                } else {
                    //遍历区域
                    for (int d = 0; d < options1Items.get(i).getCityList().get(c).getAreaList().size(); d++) {
                        // Names and ids are added in the same order, so index d refers to the same
                        // area in both lists.
                        options3Items_01_01.add(options1Items.get(i).getCityList().get(c).getAreaList().get(d).getN());
                        options3Items_02_id_01.add(options1Items.get(i).getCityList().get(c).getAreaList().get(d).getId());
                    }
                }
                //区域
                options3Items_01.add(options3Items_01_01);
                options3Items_02_id.add(options3Items_02_id_01);
            }
            //省
            pickerview.add(options1Items.get(i).getN());
            provinceId.add(options1Items.get(i).getId());

            //市
            cPickerview.add(options2Items_01);
            cPickerviewId.add(options2Items_id);

            //区域
            aCPickerview.add(options3Items_01);
            aCPickerviewId.add(options3Items_02_id);

        }
        // The constructor arguments run province names, province ids, city names, city ids, area
        // names, area ids. If parsing failed and returned nothing, all six lists are empty.
        return new ProvinceSource(pickerview, provinceId, cPickerview, cPickerviewId, aCPickerview, aCPickerviewId);
    }

    /**
     * Joins the lines of province.json without separators, which is harmless for JSON text. On an
     * IOException it prints the trace and returns whatever was read before the failure, possibly
     * an empty string. The reader is closed in finally either way.
     */
    public String getJson() {
        StringBuilder buffer = new StringBuilder();
        BufferedReader bf = null;
        String line;
        try {
            AssetManager assetManager = mContext.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open("province.json")));
            while ((line = bf.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

    /**
     * Parses the text as a JSONArray and re-serializes each element for Gson to map onto
     * ProvinceJsonBean. Any exception stops the loop and returns the beans added so far. For
     * example, an empty string fails in the JSONArray constructor and gives an empty list.
     */
    public ArrayList<ProvinceJsonBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
