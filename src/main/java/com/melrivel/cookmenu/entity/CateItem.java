/*
 * Holds a fixed, hard-coded catalogue of food categories, each with a Chinese label, a mipmap
 * image resource and an array of tag keywords. Nine static factory methods each return one group
 * of categories, and nothing is loaded from storage or network. Every call allocates new CateItem
 * objects and a new ArrayList, so returned lists share no state between calls and a caller may
 * modify them. Groups differ in size, from two categories (getList6, getList9) up to six
 * (getList5).
 */
package com.melrivel.cookmenu.entity;

import com.melrivel.cookmenu.R;

import java.util.ArrayList;

public class CateItem {
    /**
     * Category label; it is not unique against tags, since 下饭菜 and 快手菜 are labels in getList1 and
     * also tags in getList1's fourth item and getList8's first.
     */
    public String cateName;
    /**
     * An R.mipmap resource id resolved at build time, not a path or URL, so it only refers to this
     * app's packaged images.
     */
    public int imgResId;
    /**
     * Length varies from six to nine across the lists, so readers must use tags.length rather than
     * assume a fixed count.
     */
    public String[] tags;

    /**
     * Returns four categories; list order comes from the add calls at the end, so reordering them
     * changes indices 0 to 3 without touching the data.
     */
    public static ArrayList<CateItem> getList1() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "家常菜";
        item1.imgResId = R.mipmap.cate1bg1;
        item1.tags = new String[]{"红烧肉", "可乐鸡翅", "糖醋排骨", "鱼香肉丝", "宫保鸡丁", "红烧排骨", "麻婆豆腐",
                "西红柿炒鸡蛋", "酸菜鱼"};
        CateItem item2 = new CateItem();
        item2.cateName = "减肥食谱";
        item2.imgResId = R.mipmap.cate1bg2;
        item2.tags = new String[]{"沙拉", "红豆", "薏米", "黄瓜", "冬瓜", "番茄", "生菜", "苦瓜", "芹菜"};
        CateItem item3 = new CateItem();
        item3.cateName = "下饭菜";
        item3.imgResId = R.mipmap.cate1bg3;
        item3.tags = new String[]{"清蒸鲈鱼", "油焖大虾", "黄焖鸡", "水煮肉片", "地三鲜", "麻辣香锅", "烤鸡翅",
                "酸辣土豆丝", "豆腐"};
        CateItem item4 = new CateItem();
        item4.cateName = "快手菜";
        item4.imgResId = R.mipmap.cate1bg4;
        // Two of these tags, 家常菜 and 下饭菜, equal the cateName of item1 and item3 in this same list.
        item4.tags = new String[]{"红烧茄子", "糖醋里脊", "家常菜", "土豆泥", "京酱肉丝", "回锅肉", "下饭菜",
                "辣子鸡", "锅包肉"};

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    /**
     * Returns three categories, each with nine tags.
     */
    public static ArrayList<CateItem> getList2() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "饼干";
        item1.imgResId = R.mipmap.cate2bg1;
        item1.tags = new String[]{"曲奇饼干", "苏打饼干","玛格丽特","手指饼干","夹心饼干","鸡蛋饼干","抹茶饼干","燕麦饼干", "糖霜饼干"};

        CateItem item2 = new CateItem();
        item2.cateName = "蛋糕";
        item2.imgResId = R.mipmap.cate2bg2;
        item2.tags = new String[]{"戚风蛋糕","芝士蛋糕","彩虹蛋糕","乳酪蛋糕","奶油蛋糕","纸杯蛋糕","黑森林","慕斯","千层蛋糕"};


        CateItem item3 = new CateItem();
        item3.cateName = "面包";
        item3.imgResId = R.mipmap.cate2bg3;
        item3.tags = new String[]{"吐司","欧式面包","司康","餐包","全麦面包","牛角包","肉松面包","手撕面包","法式面包"};
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }


    /**
     * Returns four categories of nine tags each.
     */
    public static ArrayList<CateItem> getList3() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "猪肉";
        item1.imgResId = R.mipmap.cate3bg1;
        item1.tags = new String[]{"五花肉", "排骨","里脊","猪蹄","猪肝","瘦肉","猪腰","火腿","猪肺"};

        CateItem item2 = new CateItem();
        item2.cateName = "牛肉";
        item2.imgResId = R.mipmap.cate3bg2;
        item2.tags = new String[]{"牛腩", "牛腱","牛排","牛里脊","牛肚","牛仔骨","肥牛","百叶","牛蹄筋"};


        CateItem item3 = new CateItem();
        item3.cateName = "羊肉";
        item3.imgResId = R.mipmap.cate3bg3;
        // The first tag here repeats this category's own cateName, 羊肉.
        item3.tags = new String[]{"羊肉", "羊排","羊蝎子","羊肝","羊肚","羊腰","羊里脊","羊骨","羊后腿"};

        CateItem item4 = new CateItem();
        item4.cateName = "鸡肉";
        item4.imgResId = R.mipmap.cate3bg4;
        item4.tags = new String[]{"鸡翅", "鸡胸肉","鸡腿","鸡爪","鸡胗","鸡肝","乌鸡","土鸡","三黄鸡"};

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    /**
     * Returns four categories; from here on the image ids follow the cateNM naming instead of
     * cateNbgM, each still a separate R.mipmap entry.
     */
    public static ArrayList<CateItem> getList4() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "虾";
        item1.imgResId = R.mipmap.cate41;
        item1.tags = new String[]{"虾仁", "河虾","海虾","皮皮虾","北极虾","基围虾","草虾","青虾","明虾"};

        CateItem item2 = new CateItem();
        item2.cateName = "淡水鱼";
        item2.imgResId = R.mipmap.cate42;
        item2.tags = new String[]{"草鱼", "黄鳝","鲤鱼","泥鳅","青鱼","鲢鱼","罗非鱼","鲶鱼","鳜鱼"};


        CateItem item3 = new CateItem();
        item3.cateName = "海水鱼";
        item3.imgResId = R.mipmap.cate43;
        item3.tags = new String[]{"三文鱼", "黄花鱼","带鱼","鲳鱼","比目鱼","金枪鱼","梭鱼","沙丁鱼","秋刀鱼"};

        CateItem item4 = new CateItem();
        item4.cateName = "螃蟹";
        item4.imgResId = R.mipmap.cate44;
        // This array holds eight tags, one fewer than its siblings in this list.
        item4.tags = new String[]{"大闸蟹", "梭子蟹","青蟹","花蟹","蟹肉","蟹黄","帝王蟹","面包蟹"};

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    /**
     * Returns six categories, the largest group in the class.
     */
    public static ArrayList<CateItem> getList5() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "时令蔬菜";
        item1.imgResId = R.mipmap.cate51;
        item1.tags = new String[]{"紫菜", "香椿","韭菜","油菜","西红柿","土豆","茄子","春笋","菠菜"};

        CateItem item2 = new CateItem();
        item2.cateName = "绿叶蔬菜";
        item2.imgResId = R.mipmap.cate52;
        // 菠菜 is a tag here and in item1 as well, so one tag can map to more than one category.
        item2.tags = new String[]{"娃娃菜", "菠菜","生菜","油麦菜","芹菜","大白菜","西兰花","莴笋","空心菜"};


        CateItem item3 = new CateItem();
        item3.cateName = "根茎蔬菜";
        item3.imgResId = R.mipmap.cate53;
        item3.tags = new String[]{"莲藕", "红薯","白萝卜","芥菜头","甜菜根","胡萝卜","山药","芋头","茭白"};

        CateItem item4 = new CateItem();
        item4.cateName = "豆科";
        item4.imgResId = R.mipmap.cate54;
        item4.tags = new String[]{"四季豆", "扁豆","豆芽","豌豆","芸豆","蚕豆","刀豆","毛豆","豆角"};

        CateItem item5 = new CateItem();
        item5.cateName = "瓜类";
        item5.imgResId = R.mipmap.cate55;
        item5.tags = new String[]{"黄瓜", "冬瓜","南瓜","苦瓜","丝瓜","西葫芦","菜瓜","方瓜","佛手瓜"};

        CateItem item6 = new CateItem();
        item6.cateName = "菌类";
        item6.imgResId = R.mipmap.cate56;
        item6.tags = new String[]{"香菇", "平菇","木耳","金针菇","杏鲍菇","茶树菇","白玉菇","牛肝菌","银耳"};

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        return list;
    }

    /**
     * Returns two categories, the smallest group together with getList9.
     */
    public static ArrayList<CateItem> getList6() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "蛋类";
        item1.imgResId = R.mipmap.cate61;
        // Only six tags, the fewest of any category.
        item1.tags = new String[]{"鸡蛋", "鸭蛋","皮蛋","咸蛋","鹅蛋","鹌鹑蛋"};

        CateItem item2 = new CateItem();
        item2.cateName = "豆制品";
        item2.imgResId = R.mipmap.cate62;
        item2.tags = new String[]{"豆腐", "麻豆腐","豆腐脑","臭豆腐","油豆皮","香干","千张","素鸡","腐竹"};

        list.add(item1);
        list.add(item2);

        return list;
    }

    /**
     * Returns four categories of nine tags each.
     */
    public static ArrayList<CateItem> getList7() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "米饭";
        item1.imgResId = R.mipmap.cate71;
        item1.tags = new String[]{"炒饭", "煲仔饭","盖浇饭","焖饭","蛋包饭","抓饭","烩饭","拌饭","焗饭"};

        CateItem item2 = new CateItem();
        item2.cateName = "粥";
        item2.imgResId = R.mipmap.cate72;
        item2.tags = new String[]{"玉米粥", "小米粥","海鲜粥","水果粥","绿豆粥","南瓜粥","八宝粥","红豆粥","燕麦粥"};

        CateItem item3 = new CateItem();
        item3.cateName = "饼";
        item3.imgResId = R.mipmap.cate73;
        item3.tags = new String[]{"春饼", "馅饼","葱油饼","手抓饼","火烧","发面饼","春卷","煎饼","肉夹馍"};

        CateItem item4 = new CateItem();
        item4.cateName = "面食";
        item4.imgResId = R.mipmap.cate74;
        item4.tags = new String[]{"包子", "馒头","饺子","混沌","花卷","面条","凉面","拌面","焖面"};


        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        return list;
    }

    /**
     * Returns three categories of nine tags each.
     */
    public static ArrayList<CateItem> getList8() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item1 = new CateItem();
        item1.cateName = "菜式";
        item1.imgResId = R.mipmap.cate81;
        // 下饭菜 and 快手菜 here also appear as category names in getList1.
        item1.tags = new String[]{"下饭菜", "下酒菜","宴客菜","快手菜","私房菜","野炊","素食","下午茶","凉菜"};

        CateItem item2 = new CateItem();
        item2.cateName = "中国菜";
        item2.imgResId = R.mipmap.cate82;
        item2.tags = new String[]{"川菜", "粤菜","东北菜","浙菜","湘菜","鲁菜","闽菜","西北菜","潮州菜"};

        CateItem item3 = new CateItem();
        item3.cateName = "外国菜";
        item3.imgResId = R.mipmap.cate83;
        item3.tags = new String[]{"日本料理", "韩国料理","法国料理","泰国菜","瑞士菜","德国菜","东南亚菜","西班牙菜","意大利菜"};


        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }
    /**
     * Returns two categories whose tag arrays have different lengths.
     */
    public static ArrayList<CateItem> getList9() {
        ArrayList<CateItem> list = new ArrayList<>();
        CateItem item = new CateItem();
        item.cateName = "米类";
        item.imgResId = R.mipmap.cate91;
        item.tags = new String[]{"大米", "糯米","香米","玉米","小米","黑米","紫米","薏米","大麦"};

        CateItem item2 = new CateItem();
        item2.cateName = "面类";
        item2.imgResId = R.mipmap.cate92;
        // Seven tags, unlike the nine of the category above.
        item2.tags = new String[]{"高筋面粉", "低筋面粉","中筋面粉","全麦粉","玉米面","小米面","糯米面"};

        list.add(item);
        list.add(item2);
        return list;
    }
}
