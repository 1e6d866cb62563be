/*
 * Builds a fixed table of Chinese place names, mapping each region name to a list of the places
 * under it, and serves it through one lazily created shared instance. getHomeTownInfo fills the
 * table in a set order. Single-entry names go through putSingleLocation. Every other region has
 * its own private method that splits a literal string on the 、 separator. No state is kept between
 * calls except the instance itself, so every call builds a new map.
 */
package zyxd.fish.live.manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class LocationInfoManager {
    /**
     * Stays null until the first getInstance call that finds it null creates the object.
     */
    private static LocationInfoManager ourInstance;

    /**
     * After the first call sets the field, every call returns that same object.
     */
    public static LocationInfoManager getInstance() {
        if (ourInstance == null) {
            synchronized (LocationInfoManager.class) {
                ourInstance = new LocationInfoManager();
            }
        }
        return ourInstance;
    }

    /**
     * A new map is built on each call, so a caller may change it without affecting later calls.
     * Because it is a LinkedHashMap, iteration follows the put order below: four single-entry
     * names, then twenty-seven multi-entry regions, then three more single-entry names, 34 keys in
     * all. Values are raw List objects holding String elements.
     */
    public LinkedHashMap getHomeTownInfo(){
        LinkedHashMap<String,List> locations=new LinkedHashMap<>();

        // Each of these keys maps to a list holding only the key itself, so every value in the map
        // has at least one name.
        putSingleLocation(locations,"北京");
        putSingleLocation(locations,"上海");
        putSingleLocation(locations,"天津");
        putSingleLocation(locations,"重庆");
        // Lists from these methods come from Arrays.asList, so they are fixed-size. set works, but
        // add or remove throws UnsupportedOperationException, unlike the resizable lists from
        // putSingleLocation.
        locations.put("浙江",zheJinag());
        locations.put("广东",guangDong());
        locations.put("江苏",jiangSu());
        locations.put("山东",shanDong());
        locations.put("福建",fuJian());
        locations.put("安徽",anHui());
        locations.put("四川",siChuan());
        locations.put("湖北",huBei());
        locations.put("河北",heBei());
        locations.put("云南",yunNan());
        locations.put("黑龙江",heiLongJiang());
        locations.put("吉林",jiLin());
        locations.put("辽宁",liaoNing());
        locations.put("海南",haiNan());
        locations.put("湖南",huNan());
        locations.put("河南",heNan());
        locations.put("贵州",guiZhou());
        locations.put("江西",jiangXi());
        locations.put("广西",guangXi());
        locations.put("陕西",shanXi());
        locations.put("山西",shanXiMountain());
        locations.put("青海",qingHai());
        locations.put("宁夏",ningXia());
        locations.put("甘肃",ganSu());
        locations.put("西藏",xiZang());
        locations.put("内蒙古",neiMengGu());
        locations.put("新疆",xinJiang());

        // Added after all the multi-entry regions, so these three come last in iteration order.
        putSingleLocation(locations,"台湾");
        putSingleLocation(locations,"香港");
        putSingleLocation(locations,"澳门");
        return locations;
    }

    /**
     * Stores single both as the key and as the sole element of a new ArrayList, replacing any list
     * already under that key, and returns that same list.
     */
    private List putSingleLocation(LinkedHashMap<String,List> locations,String single) {
        // Capacity 1 matches the one element added; the list still grows if a caller adds more.
        List<String> singleList = new ArrayList<>(1);
        singleList.add(single);
        locations.put(single, singleList);
        return singleList;
    }

    private List zheJinag() {
        String zhe="丽水、舟山、宁波、衢州、温州、杭州、台州、嘉兴、绍兴、金华、湖州";
        // replaceAll takes a regex, and a single space matches each plain space, so all spaces are
        // removed before splitting. In most of these strings a space follows each 、, and without
        // this step every element after the first would start with a space.
        return Arrays.asList(zhe.replaceAll(" ","").split("、"));
    }

    private List guangDong() {
      String guang="深圳、 珠海、 惠州、 清远、 韶关、 江门、 揭阳、 云浮、 佛山、 广州、 河源、 汕头、 汕尾、 茂名、 肇庆、 东莞、 湛江、 潮州、 阳江、 中山、 梅州";
        // This string holds 21 names and 20 separators. Once its spaces are removed, split yields
        // exactly 21 elements, with no empty strings, because nothing precedes the first name or
        // follows the last.
        return Arrays.asList(guang.replaceAll(" ","").split("、"));
    }

    private List jiangSu() {
        String jiang="连云港、 盐城、 无锡、 宿迁、 扬州、 镇江、 南京、 徐州、 泰州、 南通、 常州、 淮安、 苏州";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List shanDong() {
      String jiang="淄博、 烟台、 日照、 菏泽、 潍坊、 济南、 济宁、 青岛、 临沂、 威海、 莱芜、 泰安、 东营、 聊城、 枣庄、 滨州、 德州";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List fuJian() {
        String jiang="南平、 厦门、 福州、 宁德、 龙岩、 莆田、 漳州、 泉州、 三明";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List anHui() {
       String jiang="淮南、 黄山、 蚌埠、 合肥、 宿州、 六安、 池州、 芜湖、 宣城、 亳州、 阜阳、 铜陵、 淮北、 马鞍山、 滁州、 安庆";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List siChuan() {
       String jiang="宜宾、 巴中、 南充、 成都、 凉山、 眉山、 阿坝、 乐山、 绵阳、 广安、 广元、 德阳、 资阳、 达州、 泸州、 自贡、 遂宁、 甘孜、 雅安、 内江、 攀枝花";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List huBei() {
        String jiang="咸宁、 宜昌、 黄冈、 荆州、 孝感、 荆门、 十堰、 鄂州、 天门、 潜江、 恩施、 武汉、 仙桃、 神农架、 随州、 黄石、 襄阳";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List heBei() {
        String jiang="石家庄、 唐山、 秦皇岛、 邯郸、 邢台、 保定、 张家口、 承德、 沧州、 廊坊、 衡水";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List yunNan() {
        String jiang="昆明、 曲靖、 玉溪、 保山、 昭通、 丽江、 普洱、 临沧、 大理、 红河、 西双版纳、 楚雄、 文山、 德宏、 怒江、 迪庆";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List heiLongJiang() {
        String jiang="鹤岗、 大兴安岭、 大庆、 七台河、 齐齐哈尔、 牡丹江、 黑河、 双鸭山、 绥化、 伊春、 佳木斯、 哈尔滨、 鸡西";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List jiLin() {
        String jiang="松原、 四平、 白城、 白山、 吉林、 通化、 长春、 延边、 辽源";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List liaoNing() {
        String jiang="铁岭、 葫芦岛、 营口、 本溪、 辽阳、 盘锦、 阜新、 朝阳、 锦州、 抚顺、 丹东、 沈阳、 鞍山、 大连";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List haiNan() {
        String jiang="保亭、 澄迈、 南沙群岛、 陵水、 中沙群岛、 屯昌、 昌江、 乐东、 琼海、 儋州、 文昌、 万宁、 白沙、 海口、 三亚、 五指山、 琼中、 东方、 安定、 西沙群岛、 临高、 三沙";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List huNan() {
        String jiang="郴州、 岳阳、 怀化、 娄底、 张家界、 益阳、 湘西、 常德、 湘潭、 永州、 衡阳、 株洲、 长沙、 邵阳";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List heNan() {
        String jiang="安阳、 濮阳、 鹤壁、 新乡、 焦作、 济源、 三门峡、 洛阳、 郑州、 开封、 商丘、 许昌、 平顶山、 漯河、 周口、 驻马店、 南阳、 信阳";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List guiZhou() {
        String jiang="毕节、 遵义、 铜仁、 贵阳、 六盘水、 安顺、 黔东南、 黔南、 黔西南";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List jiangXi() {
        String jiang="九江、 景德镇、 上饶、 鹰潭、 南昌、 宜春、 萍乡、 新余、 吉安、 赣州";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List guangXi() {
        String jiang="桂林、 柳州、 河池、 百色、 崇左、 南宁、 来宾、 梧州、 贺州、 贵港、 玉林、 钦州、 防城港、 北海";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List shanXi() {
        String jiang="榆林、 延安、 铜川、 宝鸡、 咸阳、 渭南、 西安、 商洛、 汉中、 安康";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List shanXiMountain() {
        String jiang="临汾、 晋中、 朔州、 运城、 晋城、 阳泉、 忻州、 大同、 长治、 太原、 吕梁";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List qingHai() {
        // 海南 here is also a top-level key in the map. The two are independent, since a lookup by
        // key only ever reaches that key's own list.
        String jiang="黄南、 海东、 果洛、 西宁、 海北、 玉树、 海南、 海西";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List ningXia() {
        String jiang="石嘴山、 固原、 中卫、 银川、 吴忠";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List ganSu() {
        String jiang="兰州、 金昌、 甘南、 平凉、 嘉峪关、 天水、 白银、 武威、 张掖、 庆阳、 定西、 临夏、 酒泉、 陇南";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List xiZang(){
        String jiang="阿里、拉萨、山南、日喀则、那曲、昌都、林芝";
        // This string has no spaces, so replaceAll leaves it unchanged and split alone gives seven
        // names.
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List neiMengGu(){
        String jiang="巴彦淖尔、锡林郭勒盟、兴安盟、乌兰察布、鄂尔多斯、乌海、包头、呼和浩特、呼伦贝尔、通辽、阿拉善盟、赤峰";
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

    private List xinJiang(){
        String jiang="伊犁、克拉玛依、哈密、石河子、吐鲁番、阿拉尔、阿勒泰、乌鲁木齐、塔城、昌吉、克孜勒、图木舒克、阿克苏、五家渠、巴音郭楞、和田、博尔塔拉、喀什";
        // Again no spaces, so the 18 names split into 18 elements. Even a trailing 、 would add no
        // empty element, because split drops trailing empty strings.
        return Arrays.asList(jiang.replaceAll(" ","").split("、"));
    }

}
