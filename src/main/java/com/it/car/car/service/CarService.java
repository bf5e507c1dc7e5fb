/*
 * Reads a prepackaged SQLite database of car brands and of provinces, cities and districts, and
 * turns query rows into bean objects for the app. One shared instance is handed out by
 * getInstance, and every method that touches the database is synchronized on it, so queries from
 * different threads run one at a time. Single-value lookups return an empty string (or null for
 * getCarById) when the argument is empty, no row matches or the database isn't open. List methods
 * return an empty list in those cases. A few public wrappers forward to the query methods under
 * other names.
 */
package com.it.car.car.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.it.car.bean.AreaBean;
import com.it.car.bean.CarBean;
import com.it.car.bean.CityBean;
import com.it.car.bean.CityItemBean;
import com.it.car.bean.HotCarItemBean;
import com.it.car.bean.ProvinceBean;
import com.it.car.utils.CharacterParser;
import com.it.car.utils.StringUtils;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built on SQLiteAssetHelper, which opens the database shipped in the app's assets under
 * DATABASE_NAME instead of creating tables in code.
 */
public class CarService extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "car_city";

    private static final String TABLE_CAR_LIST = "CarList";

    private static final String TABLE_CAR_SECOND_LEVEL = "car_second_level";

    private static final String TABLE_CAR_THIRD_LEVEL = "car_third_level";


    private static final String TABLE_ACTX_CITY = "actx_city";

    private static final String TABLE_ACTX_STATOID = "actx_statoid";

    /**
     * Handed to the helper together with the name; the helper compares it with the stored database
     * version to decide whether an upgrade is needed.
     */
    private static final int DATABASE_VERSION = 3;


    /**
     * Brands come back sorted by their letter column, so rows sharing a letter arrive next to each
     * other.
     */
    private static final String SQL_ALL_CARS = "select id , name , letter ,logo  from " + TABLE_CAR_LIST + " order by letter";

    private static final String SQL_CAR_LOGO_BY_NAME = "select logo from " + TABLE_CAR_LIST + " where name = ? ";
    private static final String SQL_CAR_NAME_LOGO_BY_ID = "select name,logo from " + TABLE_CAR_LIST + " where id = ? ";

    private static final String SQL_CAR_ID_BY_NAME = "select id from " + TABLE_CAR_LIST + " where name = ? ";

    private static final String SQL_SECOND_LEVEL_NAME_BY_LETTER = "select  name  from " + TABLE_CAR_SECOND_LEVEL + " where letter = ?";

    private static final String SQL_THIRD_LEVEL_NAME_BY_LETTER = "select  name  from " + TABLE_CAR_THIRD_LEVEL + " where letter = ?";

    /**
     * Pairs each second-level row with the given letter with every third-level row whose letter
     * column equals that second-level name, so the third level hangs off the second by name, not
     * by id.
     */
    private static final String SQL_SECOND_THIRD_JOIN = "select  second.name ,third.name  from " + TABLE_CAR_SECOND_LEVEL + " as second ," + TABLE_CAR_THIRD_LEVEL + " as third where second.letter = ? and second.name = third.letter ";


    private static final String SQL_ALL_CITIES = "select  cityId , city  from " + TABLE_ACTX_CITY;
    private static final String SQL_CITY_BY_ID = "select city from " + TABLE_ACTX_CITY + " where cityId = ? ";
    /**
     * Same rows as SQL_ALL_CITIES plus the province column, which getProvinceList uses as its
     * grouping key.
     */
    private static final String SQL_CITIES_WITH_PROVINCE = "select  cityId , city, province  from " + TABLE_ACTX_CITY;

    private static final String SQL_LEVEL1_PROVINCES = "select ID,Name from " + TABLE_ACTX_STATOID + " where LevelType = 1 ";
    private static final String SQL_CHILDREN_BY_PARENT = "select ID,Name from " + TABLE_ACTX_STATOID + " where ParentId = ? ";
    private static final String SQL_AREAS_BY_PARENT = "select ID,Name,CityCode,MergerName from " + TABLE_ACTX_STATOID + " where ParentId = ? ";
    /**
     * The %s is filled by String.format with the caller's text, so it must already be a
     * comma-separated list of values; it is not bound as a query parameter.
     */
    private static final String SQL_AREAS_BY_IDS = "select ID,Name from " + TABLE_ACTX_STATOID + " where ID in ( %s )  ";


    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CarService instance = null;

    private CarService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Checks for null twice: outside the lock to skip locking once the instance exists, and inside
     * it so two threads racing on the first call don't both construct one. Only the first call's
     * context reaches the helper; contexts passed later are ignored.
     */
    public static CarService getInstance(Context context) {
        if (instance == null) {
            synchronized (CarService.class) {
                if (instance == null) {
                    instance = new CarService(context);
                }
            }
        }

        return instance;
    }


    /** 所有城市，按拼音首字母分组 */
    public List<CityBean> getAllCities() {
        return getCityList();
    }

    public String getCityName(String cityId) {
        return getCityNameById(cityId);
    }

    /** 省份及其城市 */
    public List<ProvinceBean> getProvinceCityList() {
        return getProvinceList();
    }

    /** 省份下的城市 */
    public List<CityBean> findCities(String provinceId) {
        // Takes a province ID from the statoid table, as returned by getLevelOneProvinces, not a
        // province name as grouped by getProvinceList.
        return getCitiesByProvince(provinceId);
    }

    /** 城市下的区县 */
    public List<AreaBean> findAreas(String cityId) {
        // The id is a city ID from findCities; districts are found as its children by ParentId.
        return getAreasByParent(cityId);
    }

    /**
     * An empty name returns early without opening the database; if several brands share a name,
     * only the first row's logo is read.
     */
    public synchronized String getLogoByName(String name) {
        if (StringUtils.isEmpty(name)) return "";

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {
            Cursor cursor = database.rawQuery(SQL_CAR_LOGO_BY_NAME, new String[]{name});

            if (cursor.moveToNext()) {
                String logo = cursor.getString(0);
                cursor.close();
                return logo;
            }
            cursor.close();
        }
        return "";
    }

    /**
     * Builds a HotCarItemBean from the id passed in plus the row's name and logo; null stands for
     * an empty id, no match or a closed database.
     */
    public synchronized HotCarItemBean getCarById(String carId) {
        if (!StringUtils.isEmpty(carId)) {
            SQLiteDatabase database = this.getReadableDatabase();
            if (database != null && database.isOpen()) {
                Cursor cursor = database.rawQuery(SQL_CAR_NAME_LOGO_BY_ID, new String[]{carId});
                if (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String logoUrl = cursor.getString(1);
                    HotCarItemBean carItemBean = new HotCarItemBean(carId, name, logoUrl);
                    cursor.close();
                    return carItemBean;
                } else {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Name-to-id lookup, the reverse of getCarById; the first matching row wins and any miss gives
     * an empty string.
     */
    public synchronized String getCarIdByName(String name) {
        if (StringUtils.isEmpty(name)) return "";

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {
            Cursor cursor = database.rawQuery(SQL_CAR_ID_BY_NAME, new String[]{name});

            if (cursor.moveToNext()) {
                String id = cursor.getString(0);
                cursor.close();
                return id;
            }
            cursor.close();
        }

        return "";
    }


    /**
     * Groups every city by the first letter of its first character's spelling and returns one
     * CityBean per letter, sorted by CharacterParser's letter index. For example, two cities whose
     * first characters spell with "b" end up in a single CityBean "B" holding both, in cursor
     * order. Each city name needs at least one character, because charAt(0) is read.
     */
    public synchronized List<CityBean> getCityList() {

        SQLiteDatabase database = this.getReadableDatabase();

        List<CityBean> list = new ArrayList<>();

        // Keyed by lower-case letter; a HashMap keeps no order, which is why the list is sorted
        // afterwards.
        Map<String, List<CityItemBean>> map = new HashMap<>();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(SQL_ALL_CITIES, null);

            while (cursor.moveToNext()) {
                String cityId = cursor.getString(0);
                String cityName = cursor.getString(1);
                String firstChar;
                // this city is always grouped under "c"
                if ("重庆".equals(cityName)) {
                    firstChar = "c";
                } else {
                    // Spells only the first character of the name and keeps the first letter of
                    // that spelling.
                    firstChar = String.valueOf(CharacterParser.getInstance().getSpelling(String.valueOf(cityName.charAt(0))).charAt(0));
                }

                CityItemBean itemBean = new CityItemBean(cityId, cityName, firstChar);

                if (map.containsKey(firstChar)) {
                    List<CityItemBean> l = map.get(firstChar);
                    l.add(itemBean);
                } else {
                    List<CityItemBean> l = new ArrayList<>();
                    l.add(itemBean);
                    map.put(firstChar, l);
                }
            }

            cursor.close();

        }

        for (String letter : map.keySet()) {
            List<CityItemBean> l = map.get(letter);
            // The group key is upper-cased for the bean and for getLetterIndex, while the
            // CityItemBeans keep the lower-case letter.
            CityBean cityBean = new CityBean(letter.toUpperCase(), l);
            list.add(cityBean);
        }


        // Equal letter indices compare as 0, and Collections.sort is stable, so ties keep the
        // map's iteration order.
        Collections.sort(list, new Comparator<CityBean>() {

            @Override
            public int compare(CityBean o1, CityBean o2) {
                int index1 = CharacterParser.getInstance().getLetterIndex(o1.getFirstLetter());
                int index2 = CharacterParser.getInstance().getLetterIndex(o2.getFirstLetter());
                if (index1 > index2) {
                    return 1;
                } else if (index1 < index2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return list;
    }


    /**
     * ID-to-name lookup in the city table; gives an empty string when the id is empty or not
     * found.
     */
    public synchronized String getCityNameById(String id) {
        if (StringUtils.isEmpty(id)) return "";

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {
            Cursor cursor = database.rawQuery(SQL_CITY_BY_ID, new String[]{id});

            if (cursor.moveToNext()) {
                String name = cursor.getString(0);
                cursor.close();
                return name;
            }
            cursor.close();
        }

        return "";
    }


    /**
     * The ids text is placed directly inside the IN ( ) clause, so it must be a comma-separated
     * list such as "3,7,12". Results come sorted by id, not in the order given, and ids with no
     * row are simply absent.
     */
    public synchronized ArrayList<CarBean> getCarsByIds(String ids) {
        ArrayList<CarBean> list = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {
            Cursor cursor = database.rawQuery("select id , name , letter ,logo  from " + TABLE_CAR_LIST + " where id in ( " + ids + " ) order by id", null);

            while (cursor.moveToNext()) {
                // Column order follows the select: id read as int, then name, letter and logo.
                list.add(new CarBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }

            cursor.close();

        }

        return list;
    }


    /**
     * Groups cities by province name in the order each province first appears in the rows. For
     * rows (c1,P1),(c2,P2),(c3,P1) the result is P1 holding [c1,c3], then P2 holding [c2]. These
     * ProvinceBeans get a name and a city list but no id.
     */
    public synchronized List<ProvinceBean> getProvinceList() {

        SQLiteDatabase database = this.getReadableDatabase();

        List<ProvinceBean> list = new ArrayList<>();

        // Remembers the first-seen order of provinces, which the HashMap below cannot keep.
        List<String> provinceList = new ArrayList<>();
        Map<String, List<CityItemBean>> cityMap = new HashMap<>();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(SQL_CITIES_WITH_PROVINCE, null);

            CityItemBean itemBean;

            while (cursor.moveToNext()) {

                String cityId = cursor.getString(0);
                String cityName = cursor.getString(1);
                String provinceName = cursor.getString(2);

                // The letter is left empty because these items are grouped by province, not by
                // letter.
                itemBean = new CityItemBean(cityId, cityName, "");

                if (cityMap.containsKey(provinceName)) {
                    List<CityItemBean> l = cityMap.get(provinceName);
                    l.add(itemBean);
                } else {
                    List<CityItemBean> l = new ArrayList<>();
                    l.add(itemBean);
                    cityMap.put(provinceName, l);
                    provinceList.add(provinceName);
                }
            }

            cursor.close();
        }


        for (String provinceName : provinceList) {

            List<CityItemBean> cityItemList = cityMap.get(provinceName);

            ProvinceBean province = new ProvinceBean();

            province.setProvinceName(provinceName);
            province.setItemList(cityItemList);

            list.add(province);
        }

        return list;
    }


    /**
     * Top-level regions are the statoid rows with LevelType 1; their IDs are what
     * getCitiesByProvince expects.
     */
    public synchronized List<ProvinceBean> getLevelOneProvinces() {

        List<ProvinceBean> list = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(SQL_LEVEL1_PROVINCES, null);

            while (cursor.moveToNext()) {
                String provinceId = cursor.getString(0);
                String provinceName = cursor.getString(1);

                ProvinceBean province = new ProvinceBean();
                province.setProvinceId(provinceId);
                province.setProvinceName(provinceName);

                list.add(province);
            }

            cursor.close();
        }

        return list;
    }


    /**
     * Returns the direct children of provinceId in the statoid table as CityBeans with only id and
     * name set; an unknown id gives an empty list.
     */
    public synchronized List<CityBean> getCitiesByProvince(String provinceId) {
        List<CityBean> list = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(SQL_CHILDREN_BY_PARENT, new String[]{provinceId});

            while (cursor.moveToNext()) {
                String cityId = cursor.getString(0);
                String cityName = cursor.getString(1);

                CityBean city = new CityBean();
                city.setCityId(cityId);
                city.setCityName(cityName);

                list.add(city);
            }

            cursor.close();
        }

        return list;
    }


    /**
     * Unlike getAreasByIds, this fills all four fields, storing MergerName as the bean's full
     * name.
     */
    public synchronized List<AreaBean> getAreasByParent(String parentId) {
        List<AreaBean> list = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(SQL_AREAS_BY_PARENT, new String[]{parentId});

            while (cursor.moveToNext()) {
                String areaId = cursor.getString(0);
                String areaName = cursor.getString(1);
                String cityCode = cursor.getString(2);
                String fullName = cursor.getString(3);

                AreaBean areaBean = new AreaBean();
                areaBean.setAreaId(areaId);
                areaBean.setAreaName(areaName);
                areaBean.setCityCode(cityCode);
                areaBean.setFullName(fullName);

                list.add(areaBean);
            }

            cursor.close();
        }

        return list;
    }


    /**
     * Only id and name are filled, and rows come back in whatever order the database returns them.
     */
    public synchronized List<AreaBean> getAreasByIds(String areaIds) {
        List<AreaBean> list = new ArrayList<>();

        SQLiteDatabase database = this.getReadableDatabase();

        if (database != null && database.isOpen()) {

            Cursor cursor = database.rawQuery(String.format(SQL_AREAS_BY_IDS, areaIds), null);

            while (cursor.moveToNext()) {
                String areaId = cursor.getString(0);
                String areaName = cursor.getString(1);

                AreaBean areaBean = new AreaBean();
                areaBean.setAreaId(areaId);
                areaBean.setAreaName(areaName);

                list.add(areaBean);
            }

            cursor.close();
        }

        return list;
    }
}
