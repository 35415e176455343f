/*
 * Holds, as fields of an interface, the server addresses the app uses: API endpoints on several
 * hosts, H5 page addresses, a download address and a customer-service link. Most values join a
 * base string (BASEURL, BASE_URL_RED_PACKET, BASE_LOG_URL, FORUM_BASE or BASE_STORE) with a path.
 * Because every part is a string literal, each field is a compile-time constant that Java copies
 * into any class reading it, so a changed value only takes effect once those classes are
 * recompiled. The bases differ on the trailing slash. BASEURL and BASE_URL_RED_PACKET end in "/",
 * so their paths start without one. BASE_LOG_URL, FORUM_BASE and BASE_STORE have none, so their
 * paths start with "/". Values ending in "=" expect the caller to append a query value, and
 * nothing here encodes it.
 */
package com.mimevia.pttlearn.utils;

/**
 * @Class name: HttpConstant
 * @description: 基础域名
 */

public interface HttpConstant {
    //基础域名
    String BASEURL ="https://learn.example:8021/";
    //红包基础域名
    String BASE_URL_RED_PACKET="https://im.learn.example:8029/";

    //获取下载更新apk的地址,线上地址
    String CHECK_VERSION="https://update.example:9003/api/Mobile/AndroidLastVersionNoByAppId?appId=YOUR_APP_ID";

    //日志收集，基础域名
    String BASE_LOG_URL="http://log.learn.example:48080";
    //行为日志
    String ACTION_LOG_ADD=BASE_LOG_URL+"/api/DataCollection/DataCollectionActionLogAdd";
    //内容日志
    String CONTENT_LOG_ADD=BASE_LOG_URL+"/api/DataCollection/DataCollectionContentLogAdd";
    //页面日志
    String PAGE_LOG_ADD=BASE_LOG_URL+"/api/DataCollection/DataCollectionPageLogAdd";

    //获取所有分公司信息
    String ALL_GROUPS=BASEURL+"api/Merge/GetAllBranchInfo";

    //pt积分商城新商城地址
    String NEW_STORE="https://learn.example/H5/PttOrderNewH5/#/accessLogin";

    /**
     * Written out in full rather than built from a base, like NEW_STORE above it, so a change to
     * BASEURL leaves it untouched. It ends in a "#/accessLogin" fragment, so any text added after
     * it becomes part of the client-side route, not a query parameter sent to the server.
     */
    String INTEGRAL_BASIC_URL="https://learn.example/H5/PTTOrder/#/accessLogin";
    //积分兑换订单首页数据
    String INTEGRAL_EXCHANGE_ORDER_PAGE="http://learn.example:8040/api/Order/IntegralExchangeOrderPage";
    //积分兑换订单搜索
    String INTEGRAL_EXCHANGE_ORDER_PAGE_FILTER="http://learn.example:8040/api/Order/IntegralExchangeOrderPageLook";
    //获取积分订单详情
    String INTEGRAL_EXCHANGE_ORDER_DETAIL="http://learn.example:8040/api/Order/IntegralExchangeOrderDetail?orderId=";
    //获取积分首页导航信息(搜索)
    String INTEGRAL_EXCHANGE_ORDER_TOTAL_FILTER="http://learn.example:8040/api/Order/IntegralExchangeOrderTotalLook";
    //获取积分首页导航信息
    String INTEGRAL_EXCHANGE_ORDER_TOTAL="http://learn.example:8040/api/Order/IntegralExchangeOrderTotal";
    //积分兑换微信支付预支付
    String WX_PRE_PAY_STORE="http://learn.example:8040/api/Pay/WxPrepayNative?orderId=";

    //获取所有专题
    String ALL_SPECIAL_SUBJECT=BASEURL+"api/Study/GetSpecialMerchandiseList";
    //获取单个专题详情(厂家发布)
    String SPECIAL_MERCHANDISE_DETAIL_NEW=BASEURL+"api/Study/GetSpecialMerchandiseDetailDing?tagId=";
    //获取单个专题详情(个人发布)
    String SPECIAL_DETAIL_COMPANY=BASEURL+"api/Study/GetSpecialMerchandiseDetailCor?tagId=";
    //获取专题下的课程列表
    String SPECIAL_SUBJECT_CHAPTER=BASEURL+"api/Study/GetSpecialMerchandise2List?tagId=";
    //分享专题
    String SPECIAL_SUBJECT_SHARE=BASEURL+"api/Study/TagShareGenerateLink?tagId=";
    //分享课程
    String COURSE_SHARE_LINK=BASEURL+"api/Study/MerchandiseShareGenerateLink?merchandiseId=";

    //点击更新apk
    String DOWNLOAD_APK="https://apk-bucket.example/appdownload/PTT.apk";
    //企业微信客服链接
    String WX_KF_URL="https://work.weixin.qq.com/kfid/YOUR_KF_ID";

    //论坛第一次登录获取注册密码和用户名(接口传输类型必须为json)
    String FORUM_FIRST_USE="http://forum.console.learn.example/commonapi/system/firstUser";
    //论坛基础域名
    String FORUM_BASE="http://forum.console.learn.example";
    //登录论坛获取token,用户登录用户名密码
    String FORUM_LOGIN="http://forum.learn.example:8000/api/user/Login";
    //论坛发文章
    String FORUM_SEND= FORUM_BASE+"/osapi/com/forumSend";
    //获取导航页面数据
    String FORUM_NAV= FORUM_BASE+"/osapi/adv/nav";
    //论坛学猪理论知识
    String FORUM_MSG=BASEURL+"api/Study/M01";
    //保存论坛信息
    String SAVE_FORUM_MSG=BASEURL+"api/Study/M02";
    //论坛主版块页面
    String FORUM_INDEX=FORUM_BASE+"/osapi/com/forumIndex";
    //论坛个人中心头部
    String FORUM_PERSONAL_CENTER_TOP=FORUM_BASE+"/osapi/User/infoGet";
    //新用户注册，提交用户信息
    String EDIT_PERSONAL_INFO=BASEURL+"api/Study/S024";

    //板块首页所有论坛帖子
    String THREAD_LIST=FORUM_BASE+"/osapi/com/indexThread";
    //点击关注某个用户
    String FOCUS_USER=FORUM_BASE+"/osapi/User/follow";
    //点击屏蔽用户
    String DO_BLACK=FORUM_BASE+"/osapi/Common/doBlack";
    //最新帖子列表
    String THREAD_LATEST=FORUM_BASE+"/osapi/channel/getChannelDataList";
    //关注的话题的论坛帖子列表
    String TOPIC_THREAD_LIST=FORUM_BASE+"/osapi/com/topic_weibo_list";
    //查看关注的话题
    String MY_FOLLOW_TOPIC=FORUM_BASE+"/osapi/User/my_follow_topic";
    //关注某个版块
    String FOLLOW_TOPIC=FORUM_BASE+"/osapi/Common/followTopic";
    //取消关注版块
    String FOLLOW_TOPIC_DEL=FORUM_BASE+"/osapi/Common/followTopicDel";
    //推荐用户成关注的列表
    String RECOMMEND_USER=FORUM_BASE+"/osapi/User/be_recommend";
    //关注的版块
    String FOCUSED_BLOCK=FORUM_BASE+"/osapi/Ucard/forumList";
    //关注的人
    String FOCUSED_USER=FORUM_BASE+"/osapi/User/myFollow";
    //粉丝
    String MY_FANS=FORUM_BASE+"/osapi/User/myFans";
    //话题列表
    String TOPIC_LIST=FORUM_BASE+"/osapi/com/topic_list";
    //话题详情及话题下的列表
    String TOPIC_DETAIL=FORUM_BASE+"/osapi/com/topic_detail";
    //收藏帖子
    String COLLECT_THREAD=FORUM_BASE+"/osapi/Common/collect";
    //取消收藏帖子
    String UNCOLLECT_THREAD=FORUM_BASE+"/osapi/Common/delCollect";
    //我收藏的帖子
    String THREAD_COLLECT=FORUM_BASE+"/osapi/User/myCollect";
    //头部广告
    String FORUM_ADV=FORUM_BASE+"/osapi/adv/adv";
    //版块列表
    String BLOCK_LIST=FORUM_BASE+"/osapi/com/forumPostList";
    //上传图片
    String UPLOAD_PICTURE=FORUM_BASE+"/osapi/Common/uploadPicture";
    //论坛帖子搜索
    String FORUM_SEARCH=FORUM_BASE+"/osapi/Common/search";
    //公告内容网页版
    String ANNOUNCE=FORUM_BASE+"/osapi/com/announce";
    //论坛专栏帖子
    String SPECIAL_POST=FORUM_BASE+"/osapi/com/specialPost";
    //获取热门版块
    String BLOCK_TOP=FORUM_BASE+"/osapi/com/forumListOne";
    //论坛  版块 详情
    String BLOCK_DETAIL=FORUM_BASE+"/osapi/com/forumGet";
    //加入版块
    String ADD_TO_FORUM=FORUM_BASE+"/osapi/com/addToForum";
    //论坛 用户等级详情
    String USER_CARD=FORUM_BASE+"/osapi/User/userCard";
    //动状态列表
    String THREAD_INFO=FORUM_BASE+"/osapi/com/threadInfo";
    //我发布的帖子
    String MY_THREAD=FORUM_BASE+"/osapi/User/myPost";
    //获取回复列表
    String THREAD_REPLY=FORUM_BASE+"/osapi/com/threadReply";
    //回复帖子或回复回复
    String POST_REPLY=FORUM_BASE+"/osapi/com/postReply";
    //点赞功能
    String DO_SUPPORT=FORUM_BASE+"/osapi/Common/doSupport";
    //举报帖子
    String REPORT_THREAD=FORUM_BASE+"/osapi/com/reportForum";
    //举报评论
    String REPORT_COMMENT=FORUM_BASE+"/osapi/com/reportComment";
    //举报用户
    String REPORT_USER=FORUM_BASE+"/osapi/User/reportUser";
    //发帖或回复帖子
    String WRITE_THREAD_COMMENT=FORUM_BASE+"/osapi/com/postAdd";
    //发帖
    String SEND_THREAD=FORUM_BASE+"/osapi/com/sendThread";
    //删除帖子或评论删除
    String DELETE_THREAD=FORUM_BASE+"/osapi/com/deleteCom";
    //记录分享数量
    String SHARE_COUNT=FORUM_BASE+"/commonapi/system/shareCount";
    //记录浏览量
    String FORUM_VIEW_COUNT=FORUM_BASE+"/commonapi/system/viewCount";


    // 邀请活动基础地址
    String url="http://203.0.113.10:8555";
    // 通过活动ID获取活动详情的接口
    String GET_ACTIVITY_FROM_ID="http://203.0.113.10:8555/api/Invite2Member/Detail";
    // 邀请好友成为会员的接口
    String HELP_FRIEND="http://203.0.113.10:8555/api/Invite2Member/Entry";
    // 获取最新的邀请一年会员活动的接口
    String LATEST_INVITE_ACTIVITY="http://203.0.113.10:8555/api/Invite2Member/Last";
    // 获取被邀请人列表的接口
    String INVITE_INVITEES="http://203.0.113.10:8555/api/Invite2Member/Invitees";
    // 新的邀请一年会员的分享接口
    String INVITE_NEW_SHARE="http://203.0.113.10:8555/api/Invite2Member/Share";
    // 邀请记录
    String INVITE_RECORD_NEW="http://203.0.113.10:8555/api/Invite2Member/Logs";

    /**
     * Has no trailing slash, so every store path below must begin with "/". For example,
     * BASE_STORE + "/seller/AccountMobile/ShopInfo" yields a single slash between host and path,
     * while dropping the leading slash would glue the port number to "seller". Java forbids using
     * a field by simple name in an initializer placed above its declaration. This base must
     * therefore stay above every field that concatenates it, here and in the message-center group
     * further down. INVITE_TO_VIP and INVITE_URL_GET_ONE_YEAR_VIP sit in this group but use
     * BASEURL, so they do not follow a change to this value.
     */
    String BASE_STORE="https://tx.learn.example:8555";
    //商城登录
    String SOTRE_LOGIN=BASE_STORE+"/seller/AccountMobile/Login/";
    //店铺面板内容接口
    String SHOP_INFO=BASE_STORE+"/seller/AccountMobile/ShopInfo";
    //店铺面板内容接口(搜索)
    String SHOP_INFO_FILTER=BASE_STORE+"/seller/AccountMobile/ShopInfoLook";
    //邀请用户成为会员的链接
    String INVITE_TO_VIP=BASEURL+"api/Study/InviteSuerMember/";
    //在微信分享的邀请好友领取一年会员的链接
    String INVITE_URL_GET_ONE_YEAR_VIP=BASEURL+"api/Study/InviteUrl";
    //我的店铺页面（全部订单数量，搜索页面的几个数量，我的钱包栏目）
    String SHOW_SHOP=BASE_STORE+"/seller/AccountMobile/ShowShop";
    //显示我的提现账户
    String CASH_OUT_ACCOUNT=BASE_STORE+"/seller/CashoutMobile/CashOutAccountList";
    //提现账户添加
    String CASH_OUT_ADD=BASE_STORE+"/seller/CashoutMobile/CashOutAdd";
    //受邀加入会员抽取淘客返佣
    String TK_COUPON_ADD=BASE_STORE+"/seller/AccountMobile/TKCouponAdd?pttAccountId=";
    //查询是否存在淘客返佣权益
    String CHECK_HAS_STORE_COUPON=BASE_STORE+"/seller/AccountMobile/GetShopTKActivityByAccountTwo?pttAccountId=";
    //点击图片上传多张图片
    String UPLOAD_IMAGES_COMPANY="http://learn.example:8040/api/AppCategory/UploadImages";
    //添加算访问我的商城中苗猪的次数
    String ADD_PIG_INQUIRY_TIMES=BASEURL+"api/AppStudyCenter/AddPigDayVisitLog";
    //添加访问商城的次数
    String ADD_MALL_VISIT_TIMES=BASEURL+"api/AppStudyCenter/AddMallDayVisitLog";

    //提现功能表头数据
    String CASH_OUT_HOME=BASE_STORE+"/seller/CashoutMobile/CashOutHome";
    //提现功能表头数据（搜索，包括提现中和提现历史两条接口数据）
    String CASH_OUT_HOME_FILTER=BASE_STORE+"/seller/CashoutMobile/CashOutHomeLook";
    //获取验证码
    String GET_VERIFICATION_CODE=BASE_STORE+"/seller/CashoutMobile/Send";
    //提现历史列表
    String CASH_OUT_LOG_LIST=BASE_STORE+"/seller/CashoutMobile/CashOutLogList";
    //提现历史列表（搜索）
    String CASH_OUT_LOG_LIST_FILTER=BASE_STORE+"/seller/CashoutMobile/CashOutLogListLook";
    //设置提现密码
    String SET_CASH_PWD=BASE_STORE+"/seller/CashoutMobile/SetCashOutPwd";
    //判断是否设置密码
    String IS_SET_OUT_PWD=BASE_STORE+"/seller/CashoutMobile/IsSetOutPwd";
    //导航榜单第一个页面（分页查询订单，本月累计订单数量，本月累计订单金额，本月累计返佣金额，昨日预估返佣金额）
    String CASH_OUT_ORDER_LOG_PAGE=BASE_STORE+"/seller/CashoutMobile/CashOutOrderLogPage";
    //分页查询订单合集（搜索）
    String CASH_OUT_ORDER_LOG_PAGE_FILTER=BASE_STORE+"/seller/CashoutMobile/CashOutOrderLogPageLook";
    //获取导航榜单数据（本月/累计下的订单数量订单金额，返佣的级别和返佣金额）
    String CASH_OUT_STATISTICS=BASE_STORE+"/seller/CashoutMobile/CashOutStatistics";
    //获取导航榜单数据（搜索本月/累计下的订单数量订单金额，返佣的级别和返佣金额）
    String CASH_OUT_STATISTICS_FILTER=BASE_STORE+"/seller/CashoutMobile/CashOutStatisticsLook";
    //获取我的订单数据
    String SOTRE_MY_ORDER=BASE_STORE+"/seller/AccountMobile/MyOrder";
    //获取我的订单数据（搜索）
    String SOTRE_MY_ORDER_FILTER=BASE_STORE+"/seller/AccountMobile/MyOrderLook";
    //接口：取消订单
    String ORDER_CANCEL=BASE_STORE+"/seller/AccountMobile/MyOrderCancel";
    //接口：确认订单
    String ORDER_CONFIRM=BASE_STORE+"/seller/AccountMobile/MyOrderChech";
    //接口：获取物流详情
    String ORDER_LOGISITICS_DETAIL=BASE_STORE+"/seller/AccountMobile/MyOrderLogisiticsInfoDetail";
    //接口：获取订单详情
    String MY_ORDER_DETAIL=BASE_STORE+"/seller/AccountMobile/MyOrderDetail";
    //接口：改变订单状态（已配送待发货改为已发货状态）
    String ORDER_SEND=BASE_STORE+"/seller/AccountMobile/MyOrderSend";
    //全部订单和售后订单页面
    String ALL_ORDER_FILTER=BASE_STORE+"/seller/AccountMobile/MyOrderAllPageLook";
    /**
     * Follows the naming used across the store group: a name ending in _FILTER points at a path
     * ending in "Look", and the matching name without the suffix points at the same path without
     * "Look". Here the pair is AFTER_SALE_ORDER_FILTER and AFTER_SALE_ORDER two lines down. The
     * comment two lines above, about the all-orders and after-sale pages, covers all four fields
     * from ALL_ORDER_FILTER to AFTER_SALE_ORDER.
     */
    String AFTER_SALE_ORDER_FILTER=BASE_STORE+"/seller/AccountMobile/MyOrderAftersalePageLook";
    /**
     * Unfiltered counterpart of ALL_ORDER_FILTER: it differs only by the "Look" ending and carries
     * no query suffix. Any paging or search values therefore have to be sent by whatever code
     * makes the request, not appended to this string.
     */
    String ALL_ORDER=BASE_STORE+"/seller/AccountMobile/MyOrderAllPage";
    /**
     * Unfiltered counterpart of AFTER_SALE_ORDER_FILTER. Like every field in this block it is
     * built on BASE_STORE, so it moves with that base when the store host or port changes.
     */
    String AFTER_SALE_ORDER=BASE_STORE+"/seller/AccountMobile/MyOrderAftersalePage";
    //代理商与管家领取会员的链接判断是否是会员
    String IS_VIP=BASE_STORE+"/api/Member/MemberInfoNoToken";
    //加盟专区我的店铺界面面板
    String OWN_SHOP_ORDER_TOTAL=BASE_STORE+"/seller/AccountMobile/OwnShopOrderTotal";
    //加盟专区我的店铺界面面板搜索
    String OWN_SHOP_ORDER_TOTAL_FILTER=BASE_STORE+"/seller/AccountMobile/OwnShopOrderTotalLook";
    //点击我的订单面板中的代发货，代收货，已完成。。。下的订单页面，加载所有订单
    String OWN_SHOP_ORDER_PAGE=BASE_STORE+"/seller/AccountMobile/OwnShopOrderPage";
    /**
     * Search variant of OWN_SHOP_ORDER_PAGE above: the same path with "Look" added, matching the
     * _FILTER/"Look" pairing used for SHOP_INFO, CASH_OUT_HOME, SOTRE_MY_ORDER and the other store
     * pairs.
     */
    String OWN_SHOP_ORDER_PAGE_FILTER=BASE_STORE+"/seller/AccountMobile/OwnShopOrderPageLook";
    //获取单个订单详情
    String OWN_SHOP_ORDER_DETAIL=BASE_STORE+"/seller/AccountMobile/OwnShopOrderDetail";
    //查询支付类型(微信/支付宝)
    String PAY_TYPE=BASE_STORE+"/api/Order/PayType";

    //猪联视讯加盟
    String BRANCH_COURSE=BASEURL+"api/Study/S010";
    //获取验证码
    String GET_AUTH_CODE=BASEURL+"api/Study/S003";
    //注册账号
    String REGISTER_ACCOUNT=BASEURL+"api/Study/S013";
    //获取微信openid
    String GET_WX_OPEN_ID=BASEURL+"api/Study/S005";
    //密码登录
    String LOGIN_PWD=BASEURL+"api/Study/S017";
    //验证码登录
    String LOGIN_AUTH_CODE=BASEURL+"api/Study/S018";
    //获取首页banner
    String FIND_BANNER=BASEURL+"api/Study/S002";
    //引导页图片
    String APP_GUIDE_PHOTO=BASEURL+"api/Study/GuideHomePicture";
    //获取APP显示颜色
    String APP_SHOW_COLOR=BASEURL+"api/Study/APPShowColorGet";
    //微信登录
    String WX_LOGIN=BASEURL+"api/Study/S004";
    //绑定微信成功之后的重新登录
    String REGISTER_LOGIN=BASEURL+"api/Study/RegisterLogin";
    //重置密码
    String RESET_PWD=BASEURL+"api/Study/S014";
    //通过标签搜索课程
    String COURSE_TAG=BASEURL+"api/Study/S019";
    //根据课程标签获取课程
    String GET_COURSE_ACCORDING_TAG=BASEURL+"api/Study/S006";
    //保存绑定微信状态
    String CEHCK_WX_BINDING=BASEURL+"api/Study/S015";
    //保存播放视频时间
    String SAVE_VIDEO_WATCH_TIME=BASEURL+"api/Study/S016";
    //获取课程观看次数
    String COURSE_MSG=BASEURL+"api/Study/S011?merchandiseId=";
    //课件搜索
    String SEARCH_COURSE=BASEURL+"api/Study/S008";
    //课件搜索 new
    String SEARCH_COURSE_NEW=BASEURL+"api/Study/SearchCourse";
    //综合搜索
    String SEARCH_ALL=BASEURL+"api/Study/Search";
    //用最新的直播的接口进行获取课程价格
    String COURSE_FILTER=BASEURL+"api/Study/S066";
    //获取直播课程
    String LIVE_COURSE=BASEURL+"api/Study/S009";
    //获取课程添加农场数据
    String SAVE_FARM_DATA=BASEURL+"api/Study/S007";
    //检查是否填写基本信息
    String CHECK_WRITE_BASIC_MSG=BASEURL+"api/Study/S088";
    //获取自己所属的分公司
    String BRANCH_INDEX=BASEURL+"api/Merge/EA_HomeGet";
    //未登陆情况下跳过分公司
    String BRANCH_SAVE_COUID=BASEURL+"api/Merge/SaveCouId?cou_Id=";
    //分公司实操视频
    String COMPANY_VIDEO=BASEURL+"api/Merge/EA_PracticeVideoList";
    //分公司更多实操视频
    String COMPANY_VIDEO_MORE=BASEURL+"api/Merge/EA_PracticeVideoListMore";
    //获取是否可以发自定义表情
    String CAN_SEND_PIC=BASEURL+"api/Study/S095";
    //获取所有消息，包含历史消息
    String GET_MANY_MSG=BASEURL+"api/Study/M04";
    //获取新消息，包含历史对话
    String NEW_GET_MSG=BASEURL+"api/Study/M05";
    //学习中心数据
    String STUDY_CENTER_DATA=BASEURL+"api/Study/ASC01";
    //获取所有分公司
    String BRANCH_COMPANY=BASEURL+"api/Study/ASC09";
    //获取经销商
    String DEALER=BASEURL+"api/Study/ASC11";
    //获取管家
    String MANAGER=BASEURL+"api/Study/ASC10";
    //加盟截止时间
    String STUDY_LIMIT=BASEURL+"api/Study/ASC08";
    /**
     * Holds exactly the same value as STUDY_LIMIT on the line above, so both names reach one
     * endpoint. Because both are compile-time constant strings they are interned, and comparing
     * them with == gives true. Editing one does not change the other, so keeping them in step is a
     * manual job.
     */
    String USER_LIMIT=BASEURL+"api/Study/ASC08";
    //获取积分使用排名
    String INTEGRAL_RANK=BASEURL+"api/Study/S045";
    //获取分享课件信息
    String COURSE_SHARE=BASEURL+"api/Study/S046?merchandiseId=";
    //获取月度之星
    String MONTH_A_STUDENT=BASEURL+"api/Study/ASC02";
    //最佳学习中心
    String BEST_STUDY_CENTER=BASEURL+"api/Study/ASC03";
    //获取每天新增加入学员数量
    String NEW_ADD_STUDENT_DAY=BASEURL+"api/Study/ASC04";
    //获取本年、本月、历史共新增加入学员数量
    String NEW_ADD_STUDENT_YEAR=BASEURL+"api/Study/ASC05";
    //最受欢迎课程
    String MOST_POPULAR_COURSE=BASEURL+"api/Study/ASC12";
    //课程学习与考试信息
    String COURSE_STUDY_AND_EXAM_INFO=BASEURL+"api/Study/ASC13";
    //学员详情
    String STUDENT_DETAIL=BASEURL+"api/Study/ASC15";
    //学员最近学习
    String STUDENT_LATEST_LEARN=BASEURL+"api/Study/ASC20";
    //单个课程学习排行
    String ONE_COUESE_STUDY_RANK=BASEURL+"api/Study/ASC33";
    //单个课程考试排行
    String ONE_COUESE_EXAM_RANK=BASEURL+"api/Study/ASC34";
    //获取加盟数量信息
    String STUDY_COURSE_COUNT=BASEURL+"api/Study/S060";
    //获取本月升级为会员总数、新注册学猪百科用户详情（按天展示）
    String STUDY_COURSE_COUNT_NEW=BASEURL+"api/Study/S093";
    //获取升级为正式会员前八
    String STUDY_COURSE_MORE_EIGHT=BASEURL+"api/Study/S094";
    //获取所有首页中间部分内容
    String PTT_HOME_CENTER=BASEURL+"api/Study/GetHomeMiddleContent";
    //获取所有经销商
    String GET_DEALER_LIST=BASEURL+"api/Study/GetDealerList";
    //获取所有分公司
    String GET_COMPANY_LIST=BASEURL+"api/Study/GetCompanyList";
    //获取所有管家
    String GET_MANAGER_LIST=BASEURL+"api/Study/GetManagerList";
    //获取本年新加入学员
    String STUDY_COURSE_MSG=BASEURL+"api/Study/ASC06";
    //获取修改个人信息
    String GET_PERSONAL_INFO=BASEURL+"api/Study/S023";
    //学员证
    String STUDENT_CARD=BASEURL+"api/Study/SE01";
    //种猪价格接口
    String PIG_PRICE=BASEURL+"api/Study/PigPrice";
    //获取新首页顶部数据
    String NEW_PTT_HOME_TOP=BASEURL+"api/Member/NewsPTTHome";
    //获取新首页中间部分内容
    String NEW_HOME_CENTER=BASEURL+"api/Member/GetHomeMiddleContentNew";
    //获取所有推荐
    String ALL_DEAN_RECOMMEND=BASEURL+"api/Study/GetHomeRecommendLists";
    //最热百科
    String HOT_BAIKE=BASEURL+"api/Study/GetHomePopularScienceList";
    //最热资讯
    String HOT_INFORMATION=BASEURL+"api/Study/GetHomePopularEssayList";
    //获取所有资讯
    String ALL_EVERYDAY_HEADLINE=BASEURL+"api/Study/GetHomeDailyLists";
    //获取今日是否存在产仔
    String TODAY_HAS_CHILD_BIRTH=BASEURL+"api/Study/TodayHasChildbirth";
    //获取所有热门排行
    String PTT_HOME_LIST=BASEURL+"api/Study/GetAllPopularList";
    //获取养猪场所培养种猪的数量
    String GET_RAISING_CATEGORY=BASEURL+"api/Study/GetHomePigRaisingCategory";
    //获取内容丰富的农场
    String PTT_HOME_BOTTOM=BASEURL+"api/Study/GetHomePigRaisingForFour";
    /**
     * Builds the same value as PTT_HOME_BOTTOM just above, so both names request one endpoint.
     * Each is concatenated separately from BASEURL, so a change to the path written in one is not
     * carried into the other.
     */
    String PIG_RAISING_FOR_FOUR=BASEURL+"api/Study/GetHomePigRaisingForFour";
    //获取七步成材数据
    String GET_SEVEN_MAKING=BASEURL+"api/Particular/GetSevenMaking";
    //获取安全生产数据
    String GET_LEAN_PRODUCTION=BASEURL+"api/Particular/GetLeanProduction";
    //获取七步成材更多资讯
    String SEVEN_MAKING_ESSAY_MORE=BASEURL+"api/Particular/SevenMakingEssayMore";
    //获取更多七步成材产品
    String SEVEN_MAKING_MERCHANDISE_MORE=BASEURL+"api/Particular/SevenMakingMerchandiseMore";
    //获取安全生产资讯
    String LEAN_PRODUCTION_ESSAY_MORE=BASEURL+"api/Particular/LeanProductionEssayMore";
    //获取安全生产产品
    String LEAN_PRODUCTION_MERCHANDISE_MORE=BASEURL+"api/Particular/LeanProductionMerchandiseMore";
    //id获取文章详情
    String WATCH_ARTICLE=BASEURL+"api/Study/GetEssayDetailsById?essayId=";
    //id获取文章详情(免费获取)
    String WATCH_ARTICLE2=BASEURL+"api/Study/GetEssayDetailsByIdNoToken?essayId=";
    //获取七步成材首页数据
    String GET_SEVEN_MAKING_NEW=BASEURL+"api/Particular/GetSevenMakingHome";
    //添加评论
    String COMMENT_ADD=BASEURL+"api/Study/CommentAdd";
    //添加回复
    String COMMENT_REPLY=BASEURL+"api/Study/ReplyAdd";
    //获取评论
    String GET_ESSAY_COMMENT=BASEURL+"api/Study/GetEssayCommentInfoMore";
    //获取回复
    String REPLY_LIST=BASEURL+"api/Study/GetEssayCommentReplyInfo";
    //删除评论
    String DELETE_COMMENT=BASEURL+"api/Study/CommentDelete?commentId=";
    //删除回复
    String DELETE_REPLY=BASEURL+"api/Study/ReplyDelete?replyId=";
    //获取七步成材和安全生产下所有产品
    String EA_MERCHANDISE_MORE=BASEURL+"api/Merge/EAMerchandiseMore";
    //获取牧场资源和生产排程所有资讯
    String EA_ESSAY_MORE=BASEURL+"api/Merge/EAEssayMore";
    //获取详情
    String EA_ESSAY_DETAIL=BASEURL+"api/Merge/EAEssayDetail?essayId=";
    //研究班列表
    String PRESIDENT_CAMP_LIST=BASEURL+"api/Merge/EA_PresidentCampList";
    //种猪百科
    String HOTLIEN=BASEURL+"api/Study/S025";
    //专栏列表
    String SPECIAL_COLUMN_LIST=BASEURL+"api/Merge/EA_SpecialColumnList";
    //某年某月下学猪时长信息
    String STUDY_TIME=BASEURL+"api/Study/ASC07";
    //登录选择加盟省份
    String LOGIN_PERSON_AREA=BASEURL+"api/Study/S083";
    //场地规划
    String GROUND_PLAN=BASEURL+"api/Study/S084";
    //搜索学猪种猪百科文章
    String SEARCH_BAIKE=BASEURL+"api/Study/SearchBaiKe";
    //搜索农贸交易文章
    String SEARCH_PRODUCT=BASEURL+"api/Study/SearchProduct";
    //搜索学资讯文章
    String SEARCH_INFORMATION=BASEURL+"api/Study/SearchZiXun";
    //加入学习班
    String EXPERIENCE_ADD=BASEURL+"api/Merge/EA_ExperienceAdd";
    //我学习的班级列表
    String EXPERIENCE_LIST=BASEURL+"api/Merge/EA_ExperienceList";
    //获取学猪排行榜
    String STUDY_RANKING=BASEURL+"api/Merge/EA_StudyRanking";
    //获取具体信息的接口
    String STUDY_RANKING_DETAIL=BASEURL+"api/Merge/EA_StudyRankingDetail";
    //获取好友邀请排行榜
    String INVITE_RANK=BASEURL+"api/Study/S059";
    //获取本月分公司、经销商、管家学习时长排行榜
    String COLLEGE_TIME_RANK=BASEURL+"api/Study/S077";
    //学院信息
    String COLLEGE_INFO=BASEURL+"api/Study/L10";
    //学员学习时长排行榜
    String STUDENT_STUDY_TIME_RANK=BASEURL+"api/Study/S075";
    //学习时长排行榜
    String STUDY_TIME_RANK=BASEURL+"api/Study/S032";
    //获取本月分公司、经销商、管家考试平均分排行榜
    String EXAM_TIME_RANK=BASEURL+"api/Study/S034";
    //课程学习时长排行榜
    String COURSE_TIME_RANK=BASEURL+"api/Study/S033";
    //考试成绩排行榜
    String EXAM_SCORE_RANK=BASEURL+"api/Study/S035";
    //学习统计
    String STUDY_STATISTICS=BASEURL+"api/Study/S028";
    //获取学习统计
    String RECORD_STUDY=BASEURL+"api/Study/O01";
    //获取学习统计
    String RECORD_STUDY_NEW=BASEURL+"api/Study/O02";
    //保存学习统计
    String SAVE_STUDY_RECORD=BASEURL+"api/Study/O02";
    //创建考试
    String TEST_INFORMATION=BASEURL+"api/Study/TP01?merchandiseId=";
    //获取所有课程（包含直播）显示在首页
    String HOME_LASTEST_HOT_RECOMMEND=BASEURL+"api/Member/HomeLastestPopularGet";
    //最近学习更多
    String LASTEST_STUDY_PAGE_MORE=BASEURL+"api/Member/LastestStudyPageMore";
    //已购买
    String ALREADY_BUY=BASEURL+"api/Member/MyMemberOrderPage";

    //获取成绩详细
    String EXAM_DETAIL=BASEURL+"api/Study/S039?logtestpaperId=";
    //判断是否关注
    String GET_COLLECT_EVALUATE_STATUS=BASEURL+"api/Study/S058?merchandiseId=";
    //评价课件
    String SAVE_EVALUATE=BASEURL+"api/Study/S036";
    //关注老师
    String ADD_COLLECT=BASEURL+"api/Study/S052";
    //获取课件评价
    String HISTORY_EVALUATE=BASEURL+"api/Study/S047";
    //提交课件评价
    String COURSE_EVALUATE=BASEURL+"api/Member/MerchandiseCommentsAdd";
    //获取课件评价列表
    String COURSE_COMMENTS=BASEURL+"api/Member/MerchandiseCommentsGet?merchandiseId=";
    //获取所有考试证书
    String ALL_EXAM_CERTIFICATE=BASEURL+"api/Study/S027";
    //获取录播角标
    String EXERCISE_VIDEO_TAG=BASEURL+"api/Study/S098";
    //获取录播课件
    String ACCORDING_TAG_GET_EXERCISE_VIDEO=BASEURL+"api/Study/S099";
    //获取更多评论
    String EVALUATE_WORDS=BASEURL+"api/Study/S044?type=";
    //分享功能
    String SHARE_TEST=BASEURL+"api/Study/TP06";
    //分享页面获取信息
    String SHAREID_GET_COURSE_ID=BASEURL+"api/Study/Share04?shareId=";
    //考前练习获取考试题目
    String TEST_QUESTION=BASEURL+"api/Study/TP02?testPaperId=";
    //提交当前考试的所有试题
    String SUBMIT_QUESTION=BASEURL+"api/Study/TP03";
    //check是否可以开始考试
    String IS_CAN_TEST=BASEURL+"api/Study/TP05";
    //保存考试
    String SAVE_TEST_TIME=BASEURL+"api/Study/TP08";
    //删除考试记录
    String DELETE_HISTORY_RECORD=BASEURL+"api/Study/BH02?logId=";
    //生成考试证书
    String EXAM_CERTIFICATE=BASEURL+"api/Study/TP04?testpaperId=";
    //查看答题情况
    String TEST_RECORD=BASEURL+"api/Study/S038?TestType=";
    //获取错题本
    String WRONG_QUESTION_BOOK=BASEURL+"api/Study/S040?logtestpaperId=";
    //获取试卷剩余时间
    String TEST_SURPLUSE_TIME=BASEURL+"api/Study/TP09?testpaperId=";
    //获取教学计划
    String STUDY_PLAN=BASEURL+"api/Study/S068";
    //获取教学计划新
    String STUDY_PLAN_NEW=BASEURL+"api/Study/S06801";
    //获取当天教学任务明细
    String STUDY_PLAN_NEW2=BASEURL+"api/Study/S091";
    //获取订阅课件
    String COURSE_SUBSCRIBE=BASEURL+"api/Study/S050";
    //获取种猪百科
    String ESSAYCOLLECTION_LIST=BASEURL+"api/Study/EssayCollectionGet";

    //获取我的收藏
    String MY_COLLECT=BASEURL+"api/Study/S054?type=";
    //取消收藏
    String CANCEL_COLLECT=BASEURL+"api/Study/S053";
    //获取邀请排名榜
    String INVITE_RECORD=BASEURL+"api/Study/S073";
    //或者课程在首页课程推荐和精彩瞬间模块位置
    String INDEX_COURSE_MODULE=BASEURL+"api/Study/S078";
    //底部课程向上滑动跟多课程
    String STUDY_COURSE_DETAIL=BASEURL+"api/Study/ASC19";
    //圈子详情
    String GROUP_ZONE=BASEURL+"api/Study/S069";
    //贴吧外跳链接
    String GROUP_ZONE_URL="https://learn.example/qiye/H5/#/accessLogin";
    //贴吧外跳个人链接
    String GROUP_ZONE_URL_MY="https://learn.example/qiye/H5/#/home";
    //查看简历
    String LETTER_ADMISSION=BASEURL+"api/Study/S074?accid=";
    //学习中心时长排行榜
    String STUDY_CENTER_TIME_RANK=BASEURL+"api/Study/S076";
    //获取所有分公司支持的分公司
    String SELF_BRANCH=BASEURL+"api/Study/S070";
    //获取正在直播的信息
    String LIVE_MSG=BASEURL+"api/Study/L01?streamKey=";
    //检查是否开播
    String CHECK_IS_START_LIVE=BASEURL+"api/Study/L04?streamKey=";
    //在直播头部添加一个直播标签
    String LIVE_TAG_LIST=BASEURL+"api/Study/LiveTagList?merchandiseId=";
    //播放图片
    String PICTURE_LIVE=BASEURL+"api/Study/L06";
    //签到
    String SIGN_IN=BASEURL+"api/Study/S061";
    //签到列表
    String SIGN_IN_LIST=BASEURL+"api/Study/S062";
    //获取签到顶部图片
    String SIGN_TOP_PIC=BASEURL+"api/Study/S085";
    //获取教学计划顶部动态
    String STUDY_PLAN_TOP_PIC=BASEURL+"api/Study/S086";
    //获取个人分享链接、邀请码、积分情况
    String INVITE_PIC=BASEURL+"api/Study/S072";
    //获取绑定收藏课件总数、点赞、评论、打分的数量
    String SUM_SCORE_ACCOUNT=BASEURL+"api/Study/SumScoreAccount";
    //获取课程观看次数
    String SAVE_COURSE_WATCH_TIMES=BASEURL+"api/Study/S012?merchandiseId=";
    //获取新的邀请成为一年会员的图片的链接
    String INVITE_FRIENDS_PIC_URL=BASEURL+"api/Study/InviteFriendsPicUrl";
    //获取全部向上推荐的课程
    String COURSE_INVITE_RANK=BASEURL+"api/Study/S090?merchandiseId=";
    //添加论文收藏(表单提交)
    String COLLECT_ESSAY=BASEURL+"api/Study/EssayCollectionAdd";
    //取消论文收藏(表单提交)
    String COLLECT_ESSAY_REMOVE=BASEURL+"api/Study/EssayCollectionRemove";
    //积分统计
    String INTEGRAL_STATISTICS=BASEURL+"api/Study/S029?Type=";
    //获取文章收藏
    String ESSAY_COLLECTION=BASEURL+"api/Study/EssayCollectionGet";
    //添加电子书阅读次数
    String EBOOK_READING_COUNT_ADD=BASEURL+"api/Member/EBookReadingInfoAdd";
    //电子书前三
    String EBOOK_TOP_THREE=BASEURL+"api/Member/EBookListTopThree";
    //电子书更多
    String EBOOK_LIST_MORE=BASEURL+"api/Member/EBookListMore";
    //电子书详情
    String EBOOK_DETAIL=BASEURL+"api/Member/EBookDetailGet?eBookId=";
    //我喜欢的电子书
    String EBOOK_MY_FAVORITE=BASEURL+"api/Member/EBookMyFavorite";
    //电子书评论列表
    String EBOOK_COMMENTS_GET=BASEURL+"api/Member/EBookCommentsGet?merchandiseId=";
    //添加电子书评论
    String EBOOK_COMMENTS_ADD=BASEURL+"api/Member/EBookCommentsAdd";
    //验证强制登录机器信息是否相同
    String ONE_KEY_LOGIN=BASEURL+"api/Study/OneKeyLogin";
    //退出当前账号
    String LOGOUT_ACCOUNT=BASEURL+"api/Study/S080";
    //获取广告图片
    String ADVERTISING=BASEURL+"api/Study/S055?merchandiseId=";

    /**
     * Spelled out in full even though its value equals BASE_URL_RED_PACKET + "api/WX/WX101". A
     * change to BASE_URL_RED_PACKET moves the red-packet endpoints below but not this one. Any
     * edit to that base must be copied here by hand to keep the pay request on the same host.
     */
    String WX_PRE_PAY="https://im.learn.example:8029/api/WX/WX101";
    //查看中奖记录
    String ROB_RED_PACKET_RECORD=BASE_URL_RED_PACKET+"api/IM/IM204?hbId=";
    //查看中奖记录new
    String ROB_RED_PACKET_RECORD_NEW=BASE_URL_RED_PACKET+"api/IM/IM206";
    //获取用户签到情况
    String GET_USER_SIGN=BASE_URL_RED_PACKET+"api/IM/IM101?userId=";
    //发红包
    String GET_RED_PACKET=BASE_URL_RED_PACKET+"api/IM/IM200";
    //抢红包之前需要获取的红包的状态和信息
    String RED_PACKET_STATUS=BASE_URL_RED_PACKET+"api/IM/IM205";
    //红包提现的接口
    String RED_PACKET_WITHDRAW=BASE_URL_RED_PACKET+"api/WX/WX102";
    //领取红包
    String TRUE_OPEN_RED_PACKET=BASE_URL_RED_PACKET+"api/IM/IM201";
    //新LUCK_BAG接口
    String LUCK_BAG_APP_FIRST=BASEURL+"api/LuckBag/LuckBagAPPFirst?courseId=";
    //获取交易账户明细的接口
    String ACCOUNT_DETAIL=BASE_URL_RED_PACKET+"api/IM/IM203";
    //获取账户余额的接口
    String ACCOUNT_BALANCE= BASE_URL_RED_PACKET +"api/IM/IM202?accountId=";
    //上传日志文件
    String UPLOAD_LOG_FILE=BASEURL+"api/LogFile/UploadLogFile";
    //初始化是否有进行中活动的接口
    String LUCK_BAG_IS_GET=BASEURL+"api/LuckBag/LuckBagDrawPrizeFirst";
    //点击圈子之前请求的接口
    String LUCK_BAG_ENTRY_LOG_GET=BASEURL+"api/LuckBag/LuckBagEntryLogGet";
    //锦鲤大礼包进入圈子的时候添加的接口
    String LUCK_BAG_ENTRY_LOG_ADD=BASEURL+"api/LuckBag/LuckBagEntrylogAdd";
    //锦鲤大礼包离开圈子的时候添加的接口
    String LUCK_BAG_ENTRY_LOG_LEAVE=BASEURL+"api/LuckBag/LuckBagEntryLogLeave";
    //获取系统名称
    String GET_OS_NAME=BASEURL+"api/LuckBag/GetOSName";


    //母猪档案与产仔记录
    String GET_SOW_ARCHIVES_PAGE=BASEURL+"api/Study/GetSowArchivesPage";
    /**
     * Starts the sow-record group under the sow-archive heading. Like GET_SOW_ARCHIVES_PAGE it has
     * no query suffix, so paging values are not part of the string and must travel another way.
     */
    String GET_SOW_LOG_PAGE=BASEURL+"api/Study/GetSowLogPage";
    /**
     * Adds a sow log entry. It is built on BASEURL, which ends in "/", so the path starts without
     * a slash. The same holds for the delete and single-record fields next to it.
     */
    String SOW_LOG_ADD=BASEURL+"api/Study/SowLogAdd";
    /**
     * Like SOW_LOG_ADD, it carries no query parameter in the string. The record to delete is not
     * named by the URL text itself.
     */
    String SOW_LOG_DELETE=BASEURL+"api/Study/SowLogDelete";
    /**
     * Ends in "?sowLogId=", so the caller appends the record id. For example, appending 15 gives a
     * request ending in GetSowLogSingleById?sowLogId=15. Appending nothing sends an empty
     * sowLogId. The value is added as given, so anything beyond plain digits is not encoded by
     * this constant.
     */
    String GET_SOW_SINGLE=BASEURL+"api/Study/GetSowLogSingleById?sowLogId=";
    //本周待产仔
    String THIS_WEEK_DELIVERY=BASEURL+"api/Study/WeekToChildbirth";
    //提前结束产仔
    String ADVANCE_END_DELIVERY=BASEURL+"api/Study/AdvanceEndChildbirth";
    //上传产仔提醒图片
    String UPLOAD_DELIVERY_REMIND_IMAGES=BASEURL+"api/Study/UploadChildbirthImages";
    //上传图片
    String UPLOAD_IMAGES=BASEURL+"api/Study/UploadImages";

    //消息中心（审批，提醒等）接入
    String MSG_LIST=BASEURL+"api/Study/GetMessagePage";
    /**
     * Built on BASE_STORE even though it sits in the message-center group, and it holds the same
     * value as GET_VERIFICATION_CODE in the cash-out group. Both names therefore reach one store
     * endpoint. Its place after BASE_STORE's declaration also satisfies Java's forward-reference
     * rule.
     */
    String MSG_SEND=BASE_STORE+"/seller/CashoutMobile/Send";
    /**
     * Uses BASEURL, unlike MSG_SEND above it, so the message-center fields in this group are
     * spread across two different bases. Each one follows only its own base when a host changes.
     */
    String MSG_CENTER=BASEURL+"api/Study/S048";
    //全部消息标记已读
    String ALL_MSG_ALREADY_READ=BASEURL+"api/Study/S057?messageType=";

    //获取文章阅读转发和收藏数量
    String ESSAY_READING=BASEURL+"api/Study/EssayReading";
    /**
     * Shares the reading/forwarding/collection heading with ESSAY_READING. Neither ends in "=", so
     * the essay they refer to is not appended to the string. Any collection count would come from
     * the separate essay-collection fields defined earlier.
     */
    String ESSAY_FORWARD=BASEURL+"api/Study/EssayForward";

    //展示用户添加地址的支付方式
    String MEMBER_SUBMIT_ORDER=BASEURL+"api/Member/MemberSubmitOrder";
    //修改订单状态
    String CHANGE_ORDER_STATE=BASEURL+"api/Member/ChangeOrderState?orderId=";
    //用户使用免费券
    String MEMBER_SUBMIT_ORDER_USE_COUPON=BASEURL+"api/Member/MemberSubmitOrderWithCoupon";
    //是否有免费券
    String IS_HAVE_FREE=BASEURL+"api/Member/IsHaveFree0418";
    //用户使用优惠券和积分
    String MEMBER_SUBMIT_ORDER_USE_COUPON_AND_SCORE=BASEURL+"api/Member/MemberSubmitOrderWithCouponAndIntegral";
    //获取是否存在不能加入的课程
    String CHECK_IS_COMPLETION=BASEURL+"api/Member/CheckIsCompletion?tagId=";
    //生成用户免费券
    String SINGLE_FREE_ADD=BASEURL+"api/Member/SingleFreeAdd0418";
    //首页菜单图片与菜单列表
    String PTT_HOME_MENU_PIC=BASEURL+"api/Study/PttHomeMenuPicList";
    /**
     * Paired with PTT_HOME_MENU_PIC above under one heading: that field serves the menu pictures
     * and this one the menu list. Both are on BASEURL with no query suffix.
     */
    String PTT_HOME_MENU_LIST=BASEURL+"api/Study/PttHomeMenuList";
    //获取购买黑钻VIP专区展示内容
    String BUY_VIP_MSG=BASEURL+"api/Member/MemberPurchaseShare";
    //获取单个专题中的课程
    String ONE_SPECIAL_SUBJECT=BASEURL+"api/Study/GetSpecialMerchandiseDetailList";
    //直播结束之后获取录播课件
    String ACTUAL_OPERATION_VIDEO=BASEURL+"api/Study/S071";
    //开播信息
    String LIVE_HOGS_URL="https://learn.example/H5/PigQiHuo/index.html?";

    //购买黑钻会员提交订单
    String BUY_BLACK_VIP=BASEURL+"api/Study/PurchaseBlackDiamondMemberSubmit";
    //修改黑钻会员订单状态
    String CHANGE_BUY_BLACK_VIP_ORDER_STATE=BASEURL+"api/Study/PurchaseBlackDiamondMemberOrderState?orderId=";
    //查询会员订单支付状态
    String CHECK_IS_PAY_SUCCESS=BASEURL+"api/Member/MemberOrderState?orderId=";
    //判断是否有优惠券可以领取
    String CHECK_HAS_COUPON=BASEURL+"api/Member/CouponList?orderId=";
    //点击领取优惠券的按钮获取优惠券
    String COUPON_ADD=BASEURL+"api/Study/CouponAdd?couponActivityId=";
    //查看我拥有的优惠券
    String COUPON_LIST_MY=BASEURL+"api/Member/CouponListMy";
    //页面跳转了判断是否有优惠券接口
    String COUPON_LIST_IS=BASEURL+"api/Member/CouponListIs";
    //老师或直播页面领取优惠券的按钮是否显示
    String COUPON_GET=BASEURL+"api/Study/CouponGet?merchandiseId=";
    //兑换优惠券
    String CODE_EXCHANGE_COUPON=BASEURL+"api/Member/CouponExchange?couponCode=";


    //获取不同易学分批次考试时间
    String IS_VISIABLE_TRAINING_TEST=BASEURL+"api/Study/TagTestPaperStateByTagId?tagId=";
    //判断该机器生成考试
    String TEST_VISIABLE=BASEURL+"api/Study/TP07?merchandiseId=";
    //自己创建考试
    String TEST_INFORMATION_TRAINING=BASEURL+"api/Member/TrainingExamMerchandiseTag?tagId=";
    //提交考试
    String TRAINING_EXAM_SUBMIT=BASEURL+"api/Member/TrainingExamSubmit";
    //【随机课件】获取题库课件
    String NEW_COURSE_RECOMMEND=BASEURL+"api/Study/NewCourseCommend";
    //获取首页轮播图
    String NEW_HOME_PICTURE=BASEURL+"api/Study/NewHomePicture";
    //获取指导学猪
    String PRACTICE_NEW_VIDEO=BASEURL+"api/Member/PracticeNewVideo";
    //实操课程导航栏
    String PRACTICE_COURSE_TAG_GET=BASEURL+"api/Member/PracticeCourseTagGet";
    //跑马灯
    String MARQUEE=BASEURL+"api/Study/S092";
    //在线选猪活动获取注册账号的密码
    String REGISTE_NEW=BASEURL+"api/Study/S097New";
    //在线选猪
    String SELECT_AREA=BASEURL+"api/Study/S082";
    //首页课程导航栏目
    String COURSE_CLASSIFY=BASEURL+"api/Member/MenuCourseTagGet";
    //获取首页最新课程与直播
    String NEW_COURSE=BASEURL+"api/Member/MenuCourseNewVideo";
    //获取首页最新课程课表
    String NEW_COURSE_LIST=BASEURL+"api/Member/MenuCourseTop";
    //获取视频直播点播轮播图
    String VIP_SHOW_PIC_ALL=BASEURL+"api/Member/ShowPicAll?tagId=";
    //获取视频直播点播所有标签
    String VIP_ZONE_TAG=BASEURL+"api/Member/MemberTagGet";
    //获取视频
    String VIP_ZONE_EXERCISE_VIDEO=BASEURL+"api/Member/MemberMerchandiseInfoGet?tagId=";
    //获取课件
    String VIP_ZONE_CONTENT_LIST=BASEURL+"api/Member/MemberMerchandiseInfoGet0418?tagId=";
    //获取课表
    String VIP_ZONE_COURSE_LIST=BASEURL+"api/Member/MemberMerchandiseInfoDetail";

    //查询订单是否存在
    String GET_ORDER_IS_EXIST=BASEURL+"api/Study/GetOrderIsExist?orderType=";
    //获取热门课程
    String TOP_TEN_COURSE_LIST=BASEURL+"api/Member/PopularCourseMore";
    //查看投票的同意情况
    String VOTE_CHOICE_LIST=BASEURL+"api/Vote/ChoiceList";
    //获取分院列表
    String VOTE_FEN_YUAN_LIST=BASEURL+"api/Vote/FenYuanList";
}
