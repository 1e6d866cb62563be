/*
 * Supplies a two-level occupation catalogue: twenty category names in display order, each mapped
 * to a list of job titles. getProfession rebuilds the whole map on every call by calling one
 * private builder per category. Each builder removes spaces from a fixed string, splits it on the
 * Chinese enumeration comma "、" and wraps the resulting array with Arrays.asList. Apart from the
 * static instance reference the class holds no state, so every call returns new lists.
 */
package zyxd.fish.live.manager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class ProfessionManager {
   
    /**
     * Created on the first getInstance call while still null; later calls return the same object.
     */
    private static ProfessionManager ourInstance;


    public static ProfessionManager getInstance() {
        if (ourInstance == null) {
            synchronized (ProfessionManager.class) {
                ourInstance = new ProfessionManager();
            }
        }
        return ourInstance;
    }
   
    /**
     * A LinkedHashMap keeps the twenty categories in the order they are put here. The first key,
     * "不限" (any), maps to a two-item list: "不限" and "自由职业".
     */
    public LinkedHashMap getProfession() {
        // 添加数据到Map中
        LinkedHashMap dataMap = new LinkedHashMap<String, List<String>>();
        dataMap.put("不限", ziYou());
        dataMap.put("销售/业务", xiaoShou());
        dataMap.put("人事/行政", renShi());
        dataMap.put("生产/贸易", shengChan());
        dataMap.put("物流/运输/交通", wuLiu());
        dataMap.put("服务业", fuWu());
        dataMap.put("个体经营", geTi());
        dataMap.put("高级管理", guanLi());
        dataMap.put("金融/投资/保险", jinRong());
        dataMap.put("建筑/房地产", jianZhu());
        dataMap.put("影视/媒体", yingShi());
        dataMap.put("广告/市场/公关", guangGao());
        dataMap.put("传媒/艺术", chuanMei());
        dataMap.put("医疗/制药/生物", yiLiao());
        dataMap.put("法律/财务/咨询", faLv());
        dataMap.put("IT/互联网/通信", IT());
        dataMap.put("教育/培训", jiaoYu());
        dataMap.put("政府/单位", zhengFu());
        dataMap.put("在校学生", xueSheng());
        dataMap.put("农林牧渔", nongLin());
        return dataMap;
    }

    private List ziYou() {
        String typeitems = "不限、自由职业"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        // Arrays.asList returns a fixed-size list backed by the array, so callers can replace
        // items but cannot add or remove them.
        return Arrays.asList(typeitem);
    }

    private List xiaoShou() {
        String typeitems = "不限、销售、业务员、业务跟单、市场拓展、销售管理"
                .replaceAll(" ", "");
        // The string splits into six titles: "不限", "销售", "业务员", "业务跟单", "市场拓展" and "销售管理". Every
        // list except the student one starts with "不限".
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List renShi() {
        String typeitems = "不限、客服、前台、文员、秘书、行政助理、人事行政、人事行政管理"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List shengChan() {
        String typeitems = "不限、普工、技工、质检QC、物料管理PMC、生产管理、副厂长、厂长、外贸、跨境电商、采购、贸易、批发商"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List wuLiu() {
        String typeitems = "不限、快递员、送货员、司机、物流专员、仓库管理、物流管理、驾校教练、乘务员、空乘、飞行员、长途货运、海运"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List fuWu() {
        String typeitems = "不限、服务员、收银员、送餐员、餐饮管理、酒店管理、厨师、厨工、咖啡师、店员、导购员、售货员、店长、导游、美容师、美发师、健身教练、技师、家政服务、婚庆服务"
                .replaceAll(" ", "");
        // This string splits into twenty titles, the most of any category.
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List geTi() {
        String typeitems = "不限、个体经营、私营企业主、经销商、网店店主"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List guanLi() {
        String typeitems = "不限、总经理、副总经理、合伙人、中层管理、企业高管、公司董事"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List jinRong() {
        String typeitems = "不限、投资人、股票基金、金融证券、期货外汇、保险从业、银行从业、拍卖担保"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List jianZhu() {
        String typeitems = "不限、装修装潢、房产经纪、置业顾问、建筑工程师、房产开发、房产策划、工程承包、工程管理、工程造价、物业管理、物业招商、物业保安"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List yingShi() {
        String typeitems = "不限、演员艺人、模特、艺人经纪人、主持人、主播、导演、摄影师、影视制作、制片人、影视从业者"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List guangGao() {
        String typeitems = "不限、市场营销、市场推广、公关媒介、品牌策划、活动策划、设计师、动画师、广告从业师"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List chuanMei() {
        String typeitems = "不限、主编、作家、撰稿人、文案、记者、出版发行、音乐、舞蹈、美术绘画、艺术收藏、传媒从业者"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List yiLiao() {
        String typeitems = "不限、医生、护士、药剂师、兽医、营养师、医疗管理、医疗器械、生物工程"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List faLv() {
        String typeitems = "不限、财务、会计师、审计师、律师、法务、翻译、咨询顾问、心理咨询师"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List IT() {
        String typeitems = "不限、IT工程师、程序员、测试工程师、运维工程师、互联网运营、IT技术管理、项目管理、UI设计、产品经理、网络推广、通信工程师、电子工程师"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List jiaoYu() {
        String typeitems = "不限、教师、幼师、培训师、讲师、助教、教务管理、大学教授"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List zhengFu() {
        String typeitems = "不限、公务员、军人、警察、单位管理、政府机构从业、科研管理"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List xueSheng() {
        // The string has no "、", so split returns one element. This list therefore holds only
        // "在校学生" and, unlike the others, has no "不限" entry.
        String typeitems = "在校学生"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }

    private List nongLin() {
        String typeitems = "不限、花艺师、园艺师、种植业、养殖业、林牧业、渔业、农场主"
                .replaceAll(" ", "");
        String[] typeitem = typeitems.split("、");
        return Arrays.asList(typeitem);
    }
    
}
