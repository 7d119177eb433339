/*
 * Global holder of app-wide values: final strings for endpoints, agreement pages, app identifiers
 * and keys, plus mutable static fields that other classes read and overwrite directly, such as the
 * token, the current user, location text and several area selections. None of the mutable fields
 * is guarded by a lock, and some start null. The context fields are copied once, when the class is
 * initialized.
 */
package com.zenratix.kankanlife;

import android.content.Context;
import android.hardware.Camera;

import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.CerificationSuccess;
import com.zenratix.kankanlife.entity.OFCollect;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.User;

import java.util.HashMap;
import java.util.Map;

public class KKConfig {
    /**
     * Starts as the literal text token rather than null, so an unset value still passes a null
     * check.
     */
    public static String token = "token";
    public static final String URL = "https://api.example:8066/socialsecurity/";
    public static final String MZUrl = "http://h5.example/";//h5地址
    public static final String wechatId = "YOUR_WECHAT_APP_ID";
    public static final String SHAREDPREFERENCES_NAME = "kankanshebao_guide";
    /**
     * people and cerificationSuccess are created at class load, while user and ofCollect start
     * null, so readers of those two need a null check.
     */
    public static People people = new People();

    public static String location_province_name = "";

    /**
     * Plain HashMap from String to Integer; get on an absent key returns null, not 0, so callers
     * must handle the missing case.
     */
    public static Map<String, Integer> function_count = new HashMap<>();

    public static OFCollect ofCollect;

    public static final String newsUrl = "https://news.example/news/news_data/";//新闻
    /**
     * Begins with &key=, so it is appended after an existing query string rather than starting
     * one.
     */
    public static String juheKey = "&key=YOUR_JUHE_KEY";
    public static final String newsInfo = "https://news.example/news/usr_info/";//获取用户信息，新闻
    public static CerificationSuccess cerificationSuccess = new CerificationSuccess();

    public static User user;
    public static final String scoreService = "http://score.example:8075/scoreService/";//生产签到
    public static final String OssImagePath = "http://socialsecurity.oss-cn-beijing.aliyuncs.com/";//阿里云图片上传路径
    /**
     * There are four selection groups: this one and the input_ group go down to village level,
     * while groups 2 and 3 stop at district.
     */
    public static Area_Province select_province;//签到城市选择省
    public static Area_City select_city;
    public static Area_District select_district;
    public static Area_Town select_town;
    public static Area_Village select_village;

    public static Area_Province select_province2;//签到城市选择省
    public static Area_City select_city2;
    public static Area_District select_district2;

    public static Area_Province select_province3;//签到城市选择省
    public static Area_City select_city3;
    public static Area_District select_district3;

    public static Area_Province input_select_province;//签到城市选择省
    public static Area_City input_select_city;
    public static Area_District input_select_district;
    public static Area_Town input_select_town;
    public static Area_Village input_select_village;

    public static final String guahao = "https://kksb.wy.guahao.com/booking";
    public static final String wenzhen = "https://kksb.wy.guahao.com/ask/entry/introduce";
    public static final String wechatQVId = "YOUR_WECHAT_WORK_CORP_ID";
    public static final String Qv_KEFU = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//企业微信客服链接
    public static final String privacyAgreement = "http://support.example/ys/kksb.html";//隐私政策协议
    public static final String privacyAgreementKey = "private_20221103";//默认签名，更新
    public static final String userAgreement = "http://web.example/agreement/kksbAgreement.html";//用户协议
    public static final String wenjuan = "http://203.0.113.1:8888/";//问卷
    public static final String JISU_WENZHEN = "https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY";//极速问诊
    public static final String ZHUANJIA_WENZHEN = "https://m.haodf.com/nopen/yzexpertlist?partnerkey=YOUR_PARTNER_KEY";//专家问诊
    public static final String WEATHER = "https://m.tianqi.com/docking.html";//天气
    public static final String CAIPU = "https://m.renrenshipu.com/indexnew.html";//菜谱
    public static final String FORUM = "https://web.example/appH5/forum/#/";//看看论坛
    public static final String ZNKF_URL = "https://web.example/appH5/appoutlink/#/customer";//智能客服
    public static final String wannianliUrl = "https://web.example/appH5/calendar/#/";//万年历
    public static final String FROMAPP = "kksb";//来源看看生保
    public static final String LOGIN_OFF = "http://support.example/ys/login_off_text.html?from=看看社保";//注销账号手册

    public static final String AUTHFROMAPP = "kksb";//来源看看生保


    public static final String FINDWORK = "https://web.example/appH5/workApp/#/home";
    public static final String INVITATION_FRIEND = "https://web.example/appH5/newshare/index.html#/invite";
    public static final String MD5_key = "YOUR_KEY";//定义认证秘钥必须8位
    public static final String DES_key = "YOUR_DES_KEY_16B";//定义DRS秘钥必须16位
    public static final String AES_key = "YOUR_AES_KEY_16B";//定义认证秘钥必须16位

    public static int front = 1;
    public static int front_m = 1;

    //加油的范围
    public static int oilDistance = 1;

    //颜色滤镜标志

    public static String ColorFilter = "1001";

    public static final String baseAppInfoUrl = "https://portal.example:444";

    /**
     * Starts null, and nothing here assigns a preview size.
     */
    public static Camera.Size preSize;

    //当前定位地址
    public static String address = "";
    //当前选择省名称，加油专用
    public static String customProvince = "";

    /**
     * Ends in type=, so a caller appends the type value directly to this string.
     */
    public static String NEW2_URL = "http://v.juhe.cn/toutiao/index?type=";
    public static String FAST_MAIL_SEARCH_URL = "https://m.kuaidi100.com/index_all.html";

    //测量活体数据开始
    public static String countDown = null;

    /**
     * countDown starts null while countDownTime starts at 10, and both are mutable and shared by
     * every reader.
     */
    public static int countDownTime = 10;


    public static int ADD_LOAD_SUCCESS = 1;

    public static boolean DEBUG = false;
    public static String ADD_TAG = "";

    /**
     * Read once during class initialization: if MyApplication.sMyApplication is still null then,
     * this field and the five aliases stay null, because nothing here reloads them.
     */
    public static Context applicationContext = com.zenratix.kankanlife.app.MyApplication.sMyApplication;
    /**
     * All five aliases hold the same reference as applicationContext, so assigning a new value to
     * one later does not update the others.
     */
    public static Context MyApplication = applicationContext, MyApplication_2 = applicationContext, myApplication = applicationContext, application = applicationContext, appContext = applicationContext;

    // 上次退出的时间tag
    public static final String APP_NO_NORMAL_CLOSE_TAB = "APP_LAST_CLOSE_TIME";
    public static final String UP_APP_LIST_TAB = "UP_APP_LIST_TIME";
    /**
     * Starts as false, and APP_OPEN_TIME as 0, in every new process, because neither is persisted
     * here.
     */
    public static boolean APP_NORMAL_CLOSE = false;
    public static long APP_OPEN_TIME = 0;

    /**
     * Separate from KKAddSdk.eventUrl, which this class does not assign; that field stays empty
     * until setEventUrl is called.
     */
    public static final String eventUrl = "http://news.example/statistic/event";

}
