/*
 * Holds the server endpoint strings as interface constants, which Java makes implicitly public,
 * static and final, so any class can read them or implement the interface to use them unqualified.
 * Most entries append a controller/action path to URL, and since both parts are literals each
 * joined value is a compile-time constant. The wx/index.php?a=... entries and a few bare paths
 * such as Driver/driver_add are not joined to any base. Each of those holds only a relative path
 * and query, which has to be combined with a host before a request can be sent. A few entries are
 * complete addresses on their own.
 */
package com.norsavia.nrcar.http;

/**
 * 接口管理类
 */
public interface AppUrl {
    /**
     * Base for most endpoints. It ends in a slash, so a path like Login/motorcade_login is
     * appended with no separator, giving .../app/Login/motorcade_login.
     */
    String URL = "https://bus-service.example/index.php/app/";
    /**
     * Root of the same host without the index.php/app/ segment, ending in a slash so a relative
     * path can be appended directly.
     */
    String URL_PIC = "https://bus-service.example/";
    String LOGIN_REG = URL + "Login/motorcade_login";//登录
    String YZM = URL +  "Login/verification";//验证码
    String ZHUCE = URL +  "Login/motorcade_enroll";//注册
    String GETPHONE = URL + "Login/phone_acquire";//手机号获取
    String UPDATAPWD = URL + "Login/motorcade_password_edit";//修改密码
    String SELECT_XIANLU = URL + "Line/line_list";//选择线路
    /**
     * First of the wx/index.php entries: the action is chosen by the value of the a query
     * parameter, and the string carries no scheme or host.
     */
    String ADDRESS_LIST = "wx/index.php?a=app_get_user_address";//用户地址列表
    String ADD_ADDRESS = "wx/index.php?a=app_add_user_address";//添加地址
    String DELETE_ADDRESS = "wx/index.php?a=app_address_delete";//删除地址
    String BANNER = URL + "Banner/banner_list";//banaer列表
    String EMPTY = "wx/index.php?a=app_cdkongche_list";//本地空车列表
    String QYZL = URL + "User/motorcade_real";//企业资料
    String MYINFO =  URL + "User/motorcade";//我的-管理人员信息
    String HEAD = URL + "User/motorcade_portrait";//头像
    String SHIMINGINFO =  URL + "User/motorcade_message";//我的-实名信息信息
    String ORDERLIST =  URL + "Order/motorcade_order_list";//订单列表
    String HETONGLIST =  URL + "Contract/contract_list";//合同订单列表
    String PAIBANTIME = "wx/index.php?a=app_cd_arrange";//单独的排版时间
    String BUYADDRESS = "wx/index.php?a=app_shop_add";//购物收货地址
    String EMPTYCARLIST = "wx/index.php?a=app_emptycar_new_list";//已发布空车列表
    String FABUCAR = "wx/index.php?a=app_emptcar";//发布空车
    String TIXIANRECORD = URL + "Bill/motorcade_getmoney_list";//提现记录
    String MYMONEY = URL + "Bill/tally_box";//我的金额
    String TIXIAN = URL + "Bill/motorcade_getmoney";//提现
    String MONEYLIST = URL + "Bill/motorcade_money_list";//提现种类
    String HOME = "wx/index.php?a=app_carousel";//首页8个小图标
    String HISTORY = "wx/index.php?a=app_income_record_mz";//收入记录
    String YUE = "wx/index.php?a=app_remaining_sum";//企币余额
    String JIZHANGBEN = "wx/index.php?a=app_account";//流通记账本历史
    String ORDER1 = "wx/index.php?a=app_fporder_3";//抢单订单
    String ORDERDETAIL = URL + "Order/order_details";//抢单订单详情
    String LOOKCAR = URL + "Order/look_car";//查看车辆信息
    String ORDERCONFIRM = URL + "Order/order_confirm";//抢单
    String ORDERREJECT = URL + "Order/order_reject";//拒绝订单
    String QRPC = "wx/index.php?a=app_order_sendcar_4";//确认派车
    String TRAIN = "wx/index.php?a=app_tn_search";//12306
    String EMPTYCARINSERT = "wx/index.php?a=app_emptyCar_insert";//添加空车
    /**
     * A complete address built without URL; its path goes through the home module instead of app.
     */
    String NEWS = "http://bus-service.example/index.php/home/News/news_list";//新闻列表
    String NRTT = URL + "News/news_title";//滚动新闻
    String DIQU = "wx/index.php?a=app_lcmx_order_list_mz";//流通订单列表
    /**
     * Same script as DIQU, differing only in the action name passed in the a parameter.
     */
    String TEST1 = "wx/index.php?a=app_lcmx_order_list_3";
    /**
     * This entry and TJPAICHE carry the same note but name different actions, app_back_add and
     * app_confirm_paiche.
     */
    String TJFREEROAD = "wx/index.php?a=app_back_add";//提交自由经济人确认司机下单
    String TJPAICHE = "wx/index.php?a=app_confirm_paiche";//提交自由经济人确认司机下单
    String QIANDAO = "wx/index.php?a=app_every_day_sign";//签到
    String SHIMING = "wx/index.php?a=app_e_account";//实名认证
    String QIANDAOHISTORY = "wx/index.php?a=app_cowbi_history";//签到记录
    String JIEDAN = "wx/index.php?a=app_driver_status";// 改变接单状态
    String ORDERFINISH = URL + "Order/order_finish";// 完成订单
    String EDITCAR = URL + "Car/car_save";// 编缉车辆
    String ADDCAR = URL + "Car/car_add";// 添加车辆
    String CARLIST =  URL + "Car/car_list";// 车辆列表
    String DELCAR =  URL + "Car/car_del";// 车辆删除
    String CHEJIALIST =  URL + "EmptyCar/empty_car_list";// 空车列表
    String DELETECARD =  URL + "Bill/motorcade_bank_del";// 银行卡
    String CITYS =  URL + "City/city_list";// 城市
    String DRIVERLIST =  URL + "Driver/driver_list";// 司机列表
    /**
     * Same path as DRIVERLIST but with no base prepended, so it stays relative.
     */
    String DRIVERLIST_NEW = "Driver/driver_list";// 司机列表
    String DRIVERDELETE =  URL + "Driver/driver_del";// 司机删除
    /**
     * Bare controller/action path with no base, like DELETEEMPTYCAR and EDITEMPTYCAR below.
     */
    String ADDDRIVER = "Driver/driver_add";// 添加司机
    String BILLLIST =  URL + "Bill/motorcade_bank_list";// 账单
    String BANKARDADD =  URL + "Bill/motorcade_bank_add";// 添加银行卡
    String DRIVER_UPLOAD =  URL + "Pic/driver_pic";// 司机图片上传
    String EDITDRIVER = "wx/index.php?a=app_driver_update";// 编缉司机资料
    String CAR_UPLOAD =  URL + "Pic/car_pic";// 车辆图片上传
    String DRIVERREGIST = "wx/index.php?a=app_user_reg";// 添加司机
    String CHECKNAME =  URL + "Login/motorcade_verify";// 检查银行卡
    String CHECKAPK =   URL + "Versions/motorcade";// 版本检查
    String SIGN = URL + "Contract/sign_c";// 电子签名
    String SHOPDRIVER = "wx/index.php?a=app_shangping";// 司机商城
    String SHOPLIST = "wx/index.php?a=app_cdshop_list";// 司机商城记录
    String SHOPTYPE = "wx/index.php?a=app_cdshop_list_type";// 司机商城记录分类
    String EDITXIANLU = URL + "EmptyCar/line_car_save";//修改线路
    String FABUXIANLU = URL + "EmptyCar/line_car_add";//发布线路
    String DELETEEMPTYCAR = "EmptyCar/empty_car_del";//删除县线空车
    String EDITEMPTYCAR = "EmptyCar/empty_car_save";//修改县线空车
    String FABUCHEJIA = URL + "EmptyCar/empty_car_add";//发布车辆
    String XIANLUDELETE = URL + "EmptyCar/line_car_del";//详情时删除
    String XIANLUDETAIL = URL + "EmptyCar/line_details";//线路详情
    String YFEMPTYCAR = "wx/index.php?a=app_cd_kongche_list";//流通已发布空车
    String TJEMPTY = "wx/index.php?a=app_cdkongche_insert";//流通添加空车数据
    String TOUXIANG = "wx/index.php?a=app_uploads_img";//上传头像
    /**
     * The Eqb entries share one controller and differ only in the action segment.
     */
    String EQBSEAL = URL + "Eqb/seal_motorcade";
    String EQBCOMPANYURL = URL + "Eqb/pic_motorcade";
    String EQBCOMPANYACCOUNT = URL + "Eqb/establish_motorcade_private";
    String EQBCOMPANYSEND= URL +"Eqb/establish_motorcade";
    String STAMP = URL +"Contract/stamp";
    String XIANLULIST = URL +"EmptyCar/line_car_list";//线路列表
    String DATA = "wx/index.php?a=app_gerenziliao";//个人资料
    /**
     * A separate host from URL; the trailing slash lets a file name be appended directly.
     */
    String DOWNLOAD_URL = "http://www.coach-files.example/wx/pdf/";
    String PAICHE = URL + "Order/plan_car";//调度管理派车
    String QUANXIAN = "wx/index.php?a=app_cd_sj_list";//调度管理分配权限
    String QUANXIANSHEZHI = "wx/index.php?a=app_cd_sj_post";//调度管理分配权限提交
    String MESSAGE_PUSH = URL + "message/message_list";//消息推送
    String MESSAGE_DELETE = URL + "message/message_del";//消息推送删除
    String DRODER = "wx/index.php?a=app_driver_order_status";//订单分配改变状态
    String FAPIAOCONFIRM = URL + "Invoice/invoice_issue";//发票确认发出
    String HISTORYFAPIAOLIST = URL + "Invoice/motorcade_invoice_log";//发票信息列表
    String COUPONLIST = "wx/index.php?a=app_coupon_list";//优惠券列表
    String DRIVRTORDER = "wx/index.php?a=app_lcmx_order_4_list";//提现时司机订单
    String DRIVERFUWU = "wx/index.php?a=app_charge";//司机增值服务
    String KEYONGCOUPON = "wx/index.php?a=app_coupon_post";//点击可领优惠劵，可领与已领列表
    String BAOJIA = URL +"Order/motorcade_offer";//报价
    String UPDATEBAOJIA = URL +"Order/motorcade_offer_save";//已报价，可更新报价
    String LOOKBAOJIA = URL +"Order/look_order_offer_b";
    String LOOKPINLUN = URL +"Order/look_order_appraise";//查看评论
}
