package com.a3733.gamebox;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Routes data-binding lookups for this module's layouts. Each layout id is paired with a small
 * index from 1 to 268. This class only builds that table. Other members of the class can switch on
 * the index rather than compare large resource ids one by one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  public static final SparseIntArray LAYOUT_GROUPS = new SparseIntArray(268);

  /**
   * Indexes start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was never
   * put. A lookup that gets 0 back can only mean the layout is not in this table. If any layout
   * used 0, a hit on it would look the same as a miss.
   */
  private static final int LAYOUT_ACTIVITYADDSANDBOXGAME = 1;

  /**
   * Each index here is exactly one more than the one before, from 1 up to 268, with no gaps or
   * repeats. Every constant is used by exactly one put in the static block. When adding a layout,
   * give it an unused index and add its put. Adding only one of the two leaves the constant
   * unreachable or maps the id to a wrong number.
   */
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 2;

  private static final int LAYOUT_ACTIVITYCLOUDFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYCLOUDONHOOK = 4;

  private static final int LAYOUT_ACTIVITYCLOUDPLAY = 5;

  private static final int LAYOUT_ACTIVITYCOUPONUSAGEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFORCEBINDEMAIL = 7;

  private static final int LAYOUT_ACTIVITYGAMEACCELERATE = 8;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY = 10;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE = 11;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE = 12;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTTRANSRECORD = 13;

  private static final int LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL = 14;

  private static final int LAYOUT_ACTIVITYGIFT648 = 15;

  private static final int LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYHWLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMOREGAMESIGNIN = 18;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 19;

  /**
   * From here the constants cover the banner_ layouts, then dialog_ at 53. The order follows the
   * alphabetical order of the layout file names. It has no meaning at runtime. Only the pairing of
   * each index with its own put matters.
   */
  private static final int LAYOUT_ACTIVITYONLINEPLAY = 20;

  private static final int LAYOUT_ACTIVITYPAYLOADING = 21;

  private static final int LAYOUT_ACTIVITYQUICKREGISTER = 22;

  private static final int LAYOUT_ACTIVITYQUICKRESETPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYREBATEAPPLY = 24;

  private static final int LAYOUT_ACTIVITYSANDBOXINPUT = 25;

  private static final int LAYOUT_ACTIVITYSANDBOXMANAGE = 26;

  private static final int LAYOUT_ACTIVITYSANDBOXSCREENRECORD = 27;

  private static final int LAYOUT_ACTIVITYSANDBOXSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSDKLAUNCH = 29;

  private static final int LAYOUT_ACTIVITYSECONDCLASSIFY = 30;

  private static final int LAYOUT_ACTIVITYSETSECURITY = 31;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSIMULATORZONE = 33;

  private static final int LAYOUT_ACTIVITYTOOLBOX = 34;

  private static final int LAYOUT_ACTIVITYUPCLASSIFY = 35;

  private static final int LAYOUT_ACTIVITYUPCOLLECTION = 36;

  private static final int LAYOUT_ACTIVITYUPCOLLECTIONDETAILS = 37;

  private static final int LAYOUT_ACTIVITYUPCOMMENTDETAILS = 38;

  private static final int LAYOUT_ACTIVITYUPCOMMENTDETAILS2 = 39;

  private static final int LAYOUT_ACTIVITYUPCOUPONCENTER = 40;

  private static final int LAYOUT_ACTIVITYUPCPGAMES = 41;

  private static final int LAYOUT_ACTIVITYUPDRAFT = 42;

  private static final int LAYOUT_ACTIVITYUPGAMEDITAILPICS = 43;

  private static final int LAYOUT_ACTIVITYUPGIFTBAG = 44;

  private static final int LAYOUT_ACTIVITYUPONLINECLASSIFY = 45;

  private static final int LAYOUT_ACTIVITYUPPOSTCOMMENT = 46;

  private static final int LAYOUT_ACTIVITYUPRANK = 47;

  private static final int LAYOUT_ACTIVITYUPRECYCLE = 48;

  private static final int LAYOUT_ACTIVITYUPRESOURCES = 49;

  private static final int LAYOUT_ACTIVITYUPUSERPAGE = 50;

  private static final int LAYOUT_BANNERUPHOMEGAME = 51;

  private static final int LAYOUT_BANNERWELFARECOIN = 52;

  private static final int LAYOUT_DIALOGACCELERATINGINSTALL = 53;

  private static final int LAYOUT_DIALOGBINDEMAIL = 54;

  private static final int LAYOUT_DIALOGBINDMOBILE = 55;

  private static final int LAYOUT_DIALOGCLOCKINMOREGAME = 56;

  private static final int LAYOUT_DIALOGCLOCKINRULE = 57;

  private static final int LAYOUT_DIALOGCLOUDEDITNAME = 58;

  /**
   * The item_ layouts start here and make up the largest group, 129 to 255.
   */
  private static final int LAYOUT_DIALOGCLOUDQUITTIP = 59;

  private static final int LAYOUT_DIALOGCLOUDSEARCHGAME = 60;

  private static final int LAYOUT_DIALOGCOMMENT = 61;

  private static final int LAYOUT_DIALOGCOMMENTNEW = 62;

  private static final int LAYOUT_DIALOGCOMMENTTIP = 63;

  private static final int LAYOUT_DIALOGCONFIRMNEW = 64;

  private static final int LAYOUT_DIALOGCOUPONBAG = 65;

  private static final int LAYOUT_DIALOGCOUPONDILATE = 66;

  private static final int LAYOUT_DIALOGGAMEPAY = 67;

  private static final int LAYOUT_DIALOGGAMEPAYQRCODE = 68;

  private static final int LAYOUT_DIALOGGAMEPAYSELECT = 69;

  private static final int LAYOUT_DIALOGGAMEPAYSUCCESS = 70;

  private static final int LAYOUT_DIALOGGAMESPEEDCOMMON = 71;

  private static final int LAYOUT_DIALOGHOMEINDEXAD = 72;

  private static final int LAYOUT_DIALOGMIUIDOWNLOADTIP = 73;

  private static final int LAYOUT_DIALOGMONEYCARDCOUNTDOWN = 74;

  private static final int LAYOUT_DIALOGNEWCOMMON = 75;

  private static final int LAYOUT_DIALOGNEWGAMEFILTER = 76;

  private static final int LAYOUT_DIALOGNEWORRETURN648GAME = 77;

  private static final int LAYOUT_DIALOGNEWORRETURNCOINCHARGE = 78;

  private static final int LAYOUT_DIALOGNEWUSER = 79;

  private static final int LAYOUT_DIALOGOPENACCOUNTBUYNOTICE = 80;

  private static final int LAYOUT_DIALOGOPENACCOUNTDETAIL = 81;

  private static final int LAYOUT_DIALOGOPENACCOUNTMORE = 82;

  private static final int LAYOUT_DIALOGQQMINIGAMEINQUIRE = 83;

  private static final int LAYOUT_DIALOGQQMINIGAMEOPENLOGIN = 84;

  private static final int LAYOUT_DIALOGSANDBOXEXT = 85;

  private static final int LAYOUT_DIALOGSANDBOXEXTUNINSTALL = 86;

  private static final int LAYOUT_DIALOGSANDBOXGAMEUPDATE = 87;

  private static final int LAYOUT_DIALOGSANDBOXINSTALL = 88;

  private static final int LAYOUT_DIALOGSIGNAGAINSUCCESS = 89;

  private static final int LAYOUT_DIALOGSIGNIN7SUCCESS = 90;

  private static final int LAYOUT_DIALOGSIGNINCONFIRM = 91;

  private static final int LAYOUT_DIALOGSIGNINSUCCESS = 92;

  private static final int LAYOUT_DIALOGSIGNTASKDONE = 93;

  private static final int LAYOUT_DIALOGSIMPLESELECT = 94;

  private static final int LAYOUT_DIALOGSIMULATOR = 95;

  private static final int LAYOUT_DIALOGSIMULATORDETAILINFO = 96;

  private static final int LAYOUT_DIALOGSVIPEXIT = 97;

  private static final int LAYOUT_DIALOGTAKE648TIP = 98;

  private static final int LAYOUT_DIALOGTODAYCOINUNCLAIMED = 99;

  private static final int LAYOUT_DIALOGUPCOMMENTFILTER = 100;

  private static final int LAYOUT_DIALOGUPCOMMENTREPORT = 101;

  private static final int LAYOUT_FLOATCLOUDICON = 102;

  private static final int LAYOUT_FLOATCLOUDPANEL = 103;

  private static final int LAYOUT_FRAGMENTGIFT648 = 104;

  private static final int LAYOUT_FRAGMENTINSTANTPLAY = 105;

  private static final int LAYOUT_FRAGMENTMAINUPGAMELIBRARY = 106;

  private static final int LAYOUT_FRAGMENTMAINUPHOME = 107;

  private static final int LAYOUT_FRAGMENTMAINUPHOMETABCLASSIFY = 108;

  private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAIL = 109;

  private static final int LAYOUT_FRAGMENTUPCOLLECTIONLIST = 110;

  private static final int LAYOUT_FRAGMENTUPCOMMENT = 111;

  private static final int LAYOUT_FRAGMENTUPGAMEDETAILCOLLECTIONLIST = 112;

  private static final int LAYOUT_FRAGMENTUPHOMETABNEWGAME = 113;

  private static final int LAYOUT_FRAGMENTUPHOMETABNEWGAME2 = 114;

  private static final int LAYOUT_FRAGMENTUPLOCALAPK = 115;

  private static final int LAYOUT_FRAGMENTUPLOCALAPP = 116;

  private static final int LAYOUT_FRAGMENTUPRANK = 117;

  private static final int LAYOUT_FRAGMENTUPRECYCLER = 118;

  private static final int LAYOUT_FRAGMENTUPRECYCLERINDEX = 119;

  private static final int LAYOUT_FRAGMENTUPRESDETAILS = 120;

  private static final int LAYOUT_FRAGMENTUPRESSELECT = 121;

  private static final int LAYOUT_FRAGMENTUPUSERGAME = 122;

  private static final int LAYOUT_FRAGMENTWELAFRECENTER = 123;

  private static final int LAYOUT_INCLUDEMYITBO = 124;

  private static final int LAYOUT_INCLUDEUPHOMETABSEARCH = 125;

  private static final int LAYOUT_INCLUDEUSERAGREE = 126;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM = 127;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP = 128;

  private static final int LAYOUT_ITEM648COUPON = 129;

  private static final int LAYOUT_ITEMCARDPASS = 130;

  private static final int LAYOUT_ITEMCLOCKINDATABANNER = 131;

  private static final int LAYOUT_ITEMCLOCKINDATACOINACT = 132;

  private static final int LAYOUT_ITEMCLOCKINDATACOINEXCHANGEPRP = 133;

  private static final int LAYOUT_ITEMCLOCKINDATAPLAYERVOICE = 134;

  private static final int LAYOUT_ITEMCLOCKINDATATODAYGAMEWELFARE = 135;

  private static final int LAYOUT_ITEMCLOCKINGAMEBANNER = 136;

  private static final int LAYOUT_ITEMCLOCKINMOREGAME = 137;

  private static final int LAYOUT_ITEMCLOUDFEEDBACK = 138;

  private static final int LAYOUT_ITEMCLOUDGAME = 139;

  private static final int LAYOUT_ITEMCLOUDONHOOKPECULIARITY = 140;

  private static final int LAYOUT_ITEMCLOUDSCREENCONFIG = 141;

  private static final int LAYOUT_ITEMCLOUDSEARCHTHINK = 142;

  private static final int LAYOUT_ITEMCLOUDSELECTEQUIPMENT = 143;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROP = 144;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEN = 145;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEP = 146;

  private static final int LAYOUT_ITEMCOUPONBAG = 147;

  private static final int LAYOUT_ITEMCOUPONUSAGEDETAILS = 148;

  private static final int LAYOUT_ITEMFOCUSUPRESGAMELIST = 149;

  private static final int LAYOUT_ITEMGAMEDETAILOPENACCOUNT = 150;

  private static final int LAYOUT_ITEMGAMEDETAILTOOLBOX = 151;

  private static final int LAYOUT_ITEMGAMEDETAILSONLYWELFARE = 152;

  private static final int LAYOUT_ITEMGAMEDETAILSPLUGS = 153;

  private static final int LAYOUT_ITEMGAMEIMAGEANDTEXT = 154;

  private static final int LAYOUT_ITEMGAMEPAYSELECT = 155;

  private static final int LAYOUT_ITEMGAMEPIC = 156;

  private static final int LAYOUT_ITEMGAMESIGNDETAIL = 157;

  private static final int LAYOUT_ITEMGIFT648 = 158;

  private static final int LAYOUT_ITEMINDEXSANDBOX = 159;

  private static final int LAYOUT_ITEMINSTANTPLAY = 160;

  private static final int LAYOUT_ITEMMORECOLLECT = 161;

  private static final int LAYOUT_ITEMMOREGAMESIGNIN = 162;

  private static final int LAYOUT_ITEMMYITBO = 163;

  private static final int LAYOUT_ITEMNETGAMECOLLECTION = 164;

  private static final int LAYOUT_ITEMNETGAMETABACTION = 165;

  private static final int LAYOUT_ITEMNEWGAMEDATE = 166;

  private static final int LAYOUT_ITEMNEWORRETURN648COUPON = 167;

  private static final int LAYOUT_ITEMNEWORRETURNBANNER = 168;

  private static final int LAYOUT_ITEMNEWORRETURNCLOCKIN = 169;

  private static final int LAYOUT_ITEMNEWORRETURNCLOCKINLAST = 170;

  private static final int LAYOUT_ITEMNEWORRETURNCOINDEDUCE = 171;

  private static final int LAYOUT_ITEMNEWORRETURNSIGN7 = 172;

  private static final int LAYOUT_ITEMNEWORRETURNTASK = 173;

  private static final int LAYOUT_ITEMONLINEGIFTBAG = 174;

  private static final int LAYOUT_ITEMONLINEGIFTBAGLIST = 175;

  private static final int LAYOUT_ITEMONLINEPLAY = 176;

  private static final int LAYOUT_ITEMOPENACCOUNTTRANSRECORD = 177;

  private static final int LAYOUT_ITEMQQMINIGAMELIKE = 178;

  private static final int LAYOUT_ITEMQQMINIGAMELIST = 179;

  private static final int LAYOUT_ITEMQQMINIGAMERECENTLYPLAYED = 180;

  private static final int LAYOUT_ITEMSANDBOX = 181;

  private static final int LAYOUT_ITEMSANDBOXMANAGE = 182;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWLEFT = 183;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHT = 184;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHTINNER = 185;

  private static final int LAYOUT_ITEMSHAREDIALOG = 186;

  private static final int LAYOUT_ITEMSIMULATORCOMMENTREPLY = 187;

  private static final int LAYOUT_ITEMSIMULATORGAMEDETAILINFO = 188;

  private static final int LAYOUT_ITEMSIMULATORGAMELIST = 189;

  private static final int LAYOUT_ITEMSIMULATORGAMERANKLIST = 190;

  private static final int LAYOUT_ITEMSIMULATORRECENTPLAY = 191;

  private static final int LAYOUT_ITEMSIMULATORTAG = 192;

  private static final int LAYOUT_ITEMSIMULATORZONENEWGAME = 193;

  private static final int LAYOUT_ITEMSINGLEIMAGE = 194;

  private static final int LAYOUT_ITEMTHREEGRAPH = 195;

  private static final int LAYOUT_ITEMTOOLBOX = 196;

  private static final int LAYOUT_ITEMTOOLBOXCLASSIFY = 197;

  private static final int LAYOUT_ITEMTOOLBOXLIST = 198;

  private static final int LAYOUT_ITEMUPANNOUNCEMENT = 199;

  private static final int LAYOUT_ITEMUPBANNER = 200;

  private static final int LAYOUT_ITEMUPBANNER2 = 201;

  private static final int LAYOUT_ITEMUPBIGGAMELIST = 202;

  private static final int LAYOUT_ITEMUPCATELIST = 203;

  private static final int LAYOUT_ITEMUPCATENEW = 204;

  private static final int LAYOUT_ITEMUPCATENEWINNER = 205;

  private static final int LAYOUT_ITEMUPCATENEWINNER2 = 206;

  private static final int LAYOUT_ITEMUPCOLLECTION = 207;

  private static final int LAYOUT_ITEMUPCOLLECTIONGAME = 208;

  private static final int LAYOUT_ITEMUPCOLLECTIONLIST = 209;

  private static final int LAYOUT_ITEMUPCOMMENT = 210;

  private static final int LAYOUT_ITEMUPCOMMENT2 = 211;

  private static final int LAYOUT_ITEMUPCOMMENTFILTER = 212;

  private static final int LAYOUT_ITEMUPCOUPON = 213;

  private static final int LAYOUT_ITEMUPCOUPONLIST = 214;

  private static final int LAYOUT_ITEMUPCOUPONNEW = 215;

  private static final int LAYOUT_ITEMUPCOUPONSVIP = 216;

  private static final int LAYOUT_ITEMUPDETAILSGIFTBAG = 217;

  private static final int LAYOUT_ITEMUPDRAFT = 218;

  private static final int LAYOUT_ITEMUPFULLBANNER = 219;

  private static final int LAYOUT_ITEMUPGAMEFIRSTITEM = 220;

  private static final int LAYOUT_ITEMUPGAMELIST = 221;

  private static final int LAYOUT_ITEMUPGAMERANKLIST = 222;

  private static final int LAYOUT_ITEMUPGIFTBAG = 223;

  private static final int LAYOUT_ITEMUPGRIDVIEWPAGE = 224;

  private static final int LAYOUT_ITEMUPHOMEACTIVITY = 225;

  private static final int LAYOUT_ITEMUPHOMENEWS = 226;

  private static final int LAYOUT_ITEMUPHOMESELECT = 227;

  private static final int LAYOUT_ITEMUPHOMESPECIALZONE = 228;

  private static final int LAYOUT_ITEMUPHOMEUPDATE = 229;

  private static final int LAYOUT_ITEMUPIMAGE = 230;

  private static final int LAYOUT_ITEMUPINDEXCATEGORYLIST = 231;

  private static final int LAYOUT_ITEMUPINDEXHORIZONTALLIST = 232;

  private static final int LAYOUT_ITEMUPINDEXSANDBOX = 233;

  private static final int LAYOUT_ITEMUPINDEXTAB = 234;

  private static final int LAYOUT_ITEMUPMINIGAMELIST = 235;

  private static final int LAYOUT_ITEMUPMYVIDEO = 236;

  private static final int LAYOUT_ITEMUPNEWGAMELIST = 237;

  private static final int LAYOUT_ITEMUPONLINECLASSIFY = 238;

  private static final int LAYOUT_ITEMUPPORTRAITLIST = 239;

  private static final int LAYOUT_ITEMUPRESDETAILSGAMELIST = 240;

  private static final int LAYOUT_ITEMUPRESDETAILSIMAGE = 241;

  private static final int LAYOUT_ITEMUPRESGAMELIST = 242;

  private static final int LAYOUT_ITEMUPSEARCHCOUPON = 243;

  private static final int LAYOUT_ITEMUPTRANSVERSELIST = 244;

  private static final int LAYOUT_ITEMUPWELFARECENTER0YSCLIST = 245;

  private static final int LAYOUT_ITEMUPWELFARECENTER648 = 246;

  private static final int LAYOUT_ITEMUPWELFARECENTERACTIONLIST = 247;

  private static final int LAYOUT_ITEMUPWELFARECENTERINDEXTOP = 248;

  private static final int LAYOUT_ITEMUPWELFARECENTERJBJYZLIST = 249;

  private static final int LAYOUT_ITEMUPWELFARECENTERLIST = 250;

  private static final int LAYOUT_ITEMUPWELFARECENTERPTFLLIST = 251;

  private static final int LAYOUT_ITEMUPWELFARECENTERRMHDLIST = 252;

  private static final int LAYOUT_ITEMWELFARECENTERBOUNTYQUEST = 253;

  private static final int LAYOUT_ITEMWELFARECENTERINDEXGAMESIGNIN = 254;

  private static final int LAYOUT_ITEMWELFARECENTERSIGNIN = 255;

  private static final int LAYOUT_LAYOUTNEWCOMMONEMPTY = 256;

  private static final int LAYOUT_LAYOUTNEWCOMMONEMPTYTOP = 257;

  private static final int LAYOUT_LAYOUTUPINDEXTOP = 258;

  private static final int LAYOUT_UPFRAGMENTCLASSIFYTAB = 259;

  private static final int LAYOUT_UPFRAGMENTCLASSIFYTABNEW = 260;

  private static final int LAYOUT_VIEWCLOUDBOUGHT = 261;

  private static final int LAYOUT_VIEWCLOUDTRY = 262;

  private static final int LAYOUT_VIEWCOMMENT = 263;

  private static final int LAYOUT_VIEWCOMMENTREPLY = 264;

  private static final int LAYOUT_VIEWCOMMENTREPLY2 = 265;

  private static final int LAYOUT_VIEWNEWGAMEREFRESHHEADER = 266;

  private static final int LAYOUT_VIEWUPRANKLISTTOP = 267;

  /**
   * This is the last index. If the count grows past 268, the SparseIntArray still takes the extra
   * puts by growing its backing arrays. The capacity is only a sizing hint and does not limit how
   * many entries fit.
   */
  private static final int LAYOUT_VIEWWELFARECENTERTASKTIME = 268;

  static {
    // Keys are generated R.layout ids, so their values are not fixed in source. Only the
    // name-to-index pairing here is stable. SparseIntArray keeps its keys sorted no matter the
    // order of the puts, so reordering these lines changes nothing.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_add_sandbox_game, LAYOUT_ACTIVITYADDSANDBOXGAME);
    // If two puts ever used the same layout id, the later put would replace the earlier value
    // without any error. Every key here is a different layout name, so each id appears once.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_feedback, LAYOUT_ACTIVITYCLOUDFEEDBACK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_on_hook, LAYOUT_ACTIVITYCLOUDONHOOK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_play, LAYOUT_ACTIVITYCLOUDPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_coupon_usage_details, LAYOUT_ACTIVITYCOUPONUSAGEDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_force_bind_email, LAYOUT_ACTIVITYFORCEBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_accelerate, LAYOUT_ACTIVITYGAMEACCELERATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy_done, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_rule, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_trans_record, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTTRANSRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_sign_detail, LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_gift_648, LAYOUT_ACTIVITYGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_hw_forget_pwd_check_account, LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_hw_login, LAYOUT_ACTIVITYHWLOGIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_more_game_sign_in, LAYOUT_ACTIVITYMOREGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_online_play, LAYOUT_ACTIVITYONLINEPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_pay_loading, LAYOUT_ACTIVITYPAYLOADING);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_quick_register, LAYOUT_ACTIVITYQUICKREGISTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_quick_reset_password, LAYOUT_ACTIVITYQUICKRESETPASSWORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_rebate_apply, LAYOUT_ACTIVITYREBATEAPPLY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_input, LAYOUT_ACTIVITYSANDBOXINPUT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_manage, LAYOUT_ACTIVITYSANDBOXMANAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_screen_record, LAYOUT_ACTIVITYSANDBOXSCREENRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_splash, LAYOUT_ACTIVITYSANDBOXSPLASH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sdk_launch, LAYOUT_ACTIVITYSDKLAUNCH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_second_classify, LAYOUT_ACTIVITYSECONDCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_set_security, LAYOUT_ACTIVITYSETSECURITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_simulator_game_detail, LAYOUT_ACTIVITYSIMULATORGAMEDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_simulator_zone, LAYOUT_ACTIVITYSIMULATORZONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_toolbox, LAYOUT_ACTIVITYTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_classify, LAYOUT_ACTIVITYUPCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_collection, LAYOUT_ACTIVITYUPCOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_collection_details, LAYOUT_ACTIVITYUPCOLLECTIONDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_comment_details, LAYOUT_ACTIVITYUPCOMMENTDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_comment_details2, LAYOUT_ACTIVITYUPCOMMENTDETAILS2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_coupon_center, LAYOUT_ACTIVITYUPCOUPONCENTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_cp_games, LAYOUT_ACTIVITYUPCPGAMES);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_draft, LAYOUT_ACTIVITYUPDRAFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_gameditail_pics, LAYOUT_ACTIVITYUPGAMEDITAILPICS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_gift_bag, LAYOUT_ACTIVITYUPGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_online_classify, LAYOUT_ACTIVITYUPONLINECLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_post_comment, LAYOUT_ACTIVITYUPPOSTCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_rank, LAYOUT_ACTIVITYUPRANK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_recycle, LAYOUT_ACTIVITYUPRECYCLE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_resources, LAYOUT_ACTIVITYUPRESOURCES);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_user_page, LAYOUT_ACTIVITYUPUSERPAGE);
    // Index 51 goes with banner_up_home_game and 52 with banner_welfare_coin. Changing either side
    // of a pair swaps which binding a caller of that index gets.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.banner_up_home_game, LAYOUT_BANNERUPHOMEGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.banner_welfare_coin, LAYOUT_BANNERWELFARECOIN);
    // The dialog_ entries map to 53 through 101, in the same order as the constants above.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_accelerating_install, LAYOUT_DIALOGACCELERATINGINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_bind_email, LAYOUT_DIALOGBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_bind_mobile, LAYOUT_DIALOGBINDMOBILE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_clock_in_more_game, LAYOUT_DIALOGCLOCKINMOREGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_clock_in_rule, LAYOUT_DIALOGCLOCKINRULE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_edit_name, LAYOUT_DIALOGCLOUDEDITNAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_quit_tip, LAYOUT_DIALOGCLOUDQUITTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_search_game, LAYOUT_DIALOGCLOUDSEARCHGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment_new, LAYOUT_DIALOGCOMMENTNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment_tip, LAYOUT_DIALOGCOMMENTTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_confirm_new, LAYOUT_DIALOGCONFIRMNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_coupon_bag, LAYOUT_DIALOGCOUPONBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_coupon_dilate, LAYOUT_DIALOGCOUPONDILATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay, LAYOUT_DIALOGGAMEPAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_qrcode, LAYOUT_DIALOGGAMEPAYQRCODE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_select, LAYOUT_DIALOGGAMEPAYSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_success, LAYOUT_DIALOGGAMEPAYSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_speed_common, LAYOUT_DIALOGGAMESPEEDCOMMON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_home_index_ad, LAYOUT_DIALOGHOMEINDEXAD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_miui_download_tip, LAYOUT_DIALOGMIUIDOWNLOADTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_money_card_count_down, LAYOUT_DIALOGMONEYCARDCOUNTDOWN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_common, LAYOUT_DIALOGNEWCOMMON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_game_filter, LAYOUT_DIALOGNEWGAMEFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_or_return_648_game, LAYOUT_DIALOGNEWORRETURN648GAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_or_return_coin_charge, LAYOUT_DIALOGNEWORRETURNCOINCHARGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_buy_notice, LAYOUT_DIALOGOPENACCOUNTBUYNOTICE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_detail, LAYOUT_DIALOGOPENACCOUNTDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_more, LAYOUT_DIALOGOPENACCOUNTMORE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_qq_mini_game_inquire, LAYOUT_DIALOGQQMINIGAMEINQUIRE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_qq_mini_game_open_login, LAYOUT_DIALOGQQMINIGAMEOPENLOGIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_ext, LAYOUT_DIALOGSANDBOXEXT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_ext_uninstall, LAYOUT_DIALOGSANDBOXEXTUNINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_game_update, LAYOUT_DIALOGSANDBOXGAMEUPDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_install, LAYOUT_DIALOGSANDBOXINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_again_success, LAYOUT_DIALOGSIGNAGAINSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in7_success, LAYOUT_DIALOGSIGNIN7SUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in_confirm, LAYOUT_DIALOGSIGNINCONFIRM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in_success, LAYOUT_DIALOGSIGNINSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_task_done, LAYOUT_DIALOGSIGNTASKDONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simple_select, LAYOUT_DIALOGSIMPLESELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simulator, LAYOUT_DIALOGSIMULATOR);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simulator_detail_info, LAYOUT_DIALOGSIMULATORDETAILINFO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_svip_exit, LAYOUT_DIALOGSVIPEXIT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_take648_tip, LAYOUT_DIALOGTAKE648TIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_today_coin_unclaimed, LAYOUT_DIALOGTODAYCOINUNCLAIMED);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_up_comment_filter, LAYOUT_DIALOGUPCOMMENTFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_up_comment_report, LAYOUT_DIALOGUPCOMMENTREPORT);
    // The float_ and fragment_ entries map to 102 through 123.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.float_cloud_icon, LAYOUT_FLOATCLOUDICON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.float_cloud_panel, LAYOUT_FLOATCLOUDPANEL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_gift_648, LAYOUT_FRAGMENTGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_instant_play, LAYOUT_FRAGMENTINSTANTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_game_library, LAYOUT_FRAGMENTMAINUPGAMELIBRARY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_home, LAYOUT_FRAGMENTMAINUPHOME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_home_tab_classify, LAYOUT_FRAGMENTMAINUPHOMETABCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_simulator_game_detail, LAYOUT_FRAGMENTSIMULATORGAMEDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_collection_list, LAYOUT_FRAGMENTUPCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_comment, LAYOUT_FRAGMENTUPCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_game_detail_collection_list, LAYOUT_FRAGMENTUPGAMEDETAILCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game, LAYOUT_FRAGMENTUPHOMETABNEWGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game2, LAYOUT_FRAGMENTUPHOMETABNEWGAME2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_local_apk, LAYOUT_FRAGMENTUPLOCALAPK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_local_app, LAYOUT_FRAGMENTUPLOCALAPP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_rank, LAYOUT_FRAGMENTUPRANK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_recycler, LAYOUT_FRAGMENTUPRECYCLER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_recycler_index, LAYOUT_FRAGMENTUPRECYCLERINDEX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_res_details, LAYOUT_FRAGMENTUPRESDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_res_select, LAYOUT_FRAGMENTUPRESSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_user_game, LAYOUT_FRAGMENTUPUSERGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_welafre_center, LAYOUT_FRAGMENTWELAFRECENTER);
    // The include_ entries map to 124 through 128.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_my_it_bo, LAYOUT_INCLUDEMYITBO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_up_home_tab_search, LAYOUT_INCLUDEUPHOMETABSEARCH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_user_agree, LAYOUT_INCLUDEUSERAGREE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_bottom, LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_top, LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP);
    // The item_ entries map to 129 through 255. Names that only differ by a trailing digit, such
    // as item_up_banner and item_up_banner2, are separate layouts with separate indexes.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_648_coupon, LAYOUT_ITEM648COUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_card_pass, LAYOUT_ITEMCARDPASS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_banner, LAYOUT_ITEMCLOCKINDATABANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_coin_act, LAYOUT_ITEMCLOCKINDATACOINACT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_coin_exchange_prp, LAYOUT_ITEMCLOCKINDATACOINEXCHANGEPRP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_player_voice, LAYOUT_ITEMCLOCKINDATAPLAYERVOICE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_today_game_welfare, LAYOUT_ITEMCLOCKINDATATODAYGAMEWELFARE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_game_banner, LAYOUT_ITEMCLOCKINGAMEBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_more_game, LAYOUT_ITEMCLOCKINMOREGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_feedback, LAYOUT_ITEMCLOUDFEEDBACK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_game, LAYOUT_ITEMCLOUDGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_on_hook_peculiarity, LAYOUT_ITEMCLOUDONHOOKPECULIARITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_screen_config, LAYOUT_ITEMCLOUDSCREENCONFIG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_search_think, LAYOUT_ITEMCLOUDSEARCHTHINK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_select_equipment, LAYOUT_ITEMCLOUDSELECTEQUIPMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop, LAYOUT_ITEMCOINEXCHANGEPROP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_n, LAYOUT_ITEMCOINEXCHANGEPROPGAMEN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_p, LAYOUT_ITEMCOINEXCHANGEPROPGAMEP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coupon_bag, LAYOUT_ITEMCOUPONBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coupon_usage_details, LAYOUT_ITEMCOUPONUSAGEDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_focus_up_res_game_list, LAYOUT_ITEMFOCUSUPRESGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_detail_open_account, LAYOUT_ITEMGAMEDETAILOPENACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_detail_tool_box, LAYOUT_ITEMGAMEDETAILTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_details_only_welfare, LAYOUT_ITEMGAMEDETAILSONLYWELFARE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_details_plugs, LAYOUT_ITEMGAMEDETAILSPLUGS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_image_and_text, LAYOUT_ITEMGAMEIMAGEANDTEXT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_pay_select, LAYOUT_ITEMGAMEPAYSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_pic, LAYOUT_ITEMGAMEPIC);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_sign_detail, LAYOUT_ITEMGAMESIGNDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_gift_648, LAYOUT_ITEMGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_index_sandbox, LAYOUT_ITEMINDEXSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_instant_play, LAYOUT_ITEMINSTANTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_more_collect, LAYOUT_ITEMMORECOLLECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_more_game_sign_in, LAYOUT_ITEMMOREGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_my_it_bo, LAYOUT_ITEMMYITBO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_net_game_collection, LAYOUT_ITEMNETGAMECOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_net_game_tab_action, LAYOUT_ITEMNETGAMETABACTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_game_date, LAYOUT_ITEMNEWGAMEDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_648coupon, LAYOUT_ITEMNEWORRETURN648COUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_banner, LAYOUT_ITEMNEWORRETURNBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_clock_in, LAYOUT_ITEMNEWORRETURNCLOCKIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_clock_in_last, LAYOUT_ITEMNEWORRETURNCLOCKINLAST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_coin_deduce, LAYOUT_ITEMNEWORRETURNCOINDEDUCE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_sign7, LAYOUT_ITEMNEWORRETURNSIGN7);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_task, LAYOUT_ITEMNEWORRETURNTASK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_gift_bag, LAYOUT_ITEMONLINEGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_gift_bag_list, LAYOUT_ITEMONLINEGIFTBAGLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_play, LAYOUT_ITEMONLINEPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_open_account_trans_record, LAYOUT_ITEMOPENACCOUNTTRANSRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_like, LAYOUT_ITEMQQMINIGAMELIKE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_list, LAYOUT_ITEMQQMINIGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_recently_played, LAYOUT_ITEMQQMINIGAMERECENTLYPLAYED);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_sandbox, LAYOUT_ITEMSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_sandbox_manage, LAYOUT_ITEMSANDBOXMANAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_left, LAYOUT_ITEMSECONDCLASSIFYDRAWLEFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_right, LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_right_inner, LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHTINNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_share_dialog, LAYOUT_ITEMSHAREDIALOG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_comment_reply, LAYOUT_ITEMSIMULATORCOMMENTREPLY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_detail_info, LAYOUT_ITEMSIMULATORGAMEDETAILINFO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_list, LAYOUT_ITEMSIMULATORGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_rank_list, LAYOUT_ITEMSIMULATORGAMERANKLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_recent_play, LAYOUT_ITEMSIMULATORRECENTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_tag, LAYOUT_ITEMSIMULATORTAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_zone_new_game, LAYOUT_ITEMSIMULATORZONENEWGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_single_image, LAYOUT_ITEMSINGLEIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_three_graph, LAYOUT_ITEMTHREEGRAPH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox, LAYOUT_ITEMTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox_classify, LAYOUT_ITEMTOOLBOXCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox_list, LAYOUT_ITEMTOOLBOXLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_announcement, LAYOUT_ITEMUPANNOUNCEMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_banner, LAYOUT_ITEMUPBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_banner2, LAYOUT_ITEMUPBANNER2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_big_game_list, LAYOUT_ITEMUPBIGGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_list, LAYOUT_ITEMUPCATELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new, LAYOUT_ITEMUPCATENEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new_inner, LAYOUT_ITEMUPCATENEWINNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new_inner2, LAYOUT_ITEMUPCATENEWINNER2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection, LAYOUT_ITEMUPCOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection_game, LAYOUT_ITEMUPCOLLECTIONGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection_list, LAYOUT_ITEMUPCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment, LAYOUT_ITEMUPCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment2, LAYOUT_ITEMUPCOMMENT2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment_filter, LAYOUT_ITEMUPCOMMENTFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon, LAYOUT_ITEMUPCOUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_list, LAYOUT_ITEMUPCOUPONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_new, LAYOUT_ITEMUPCOUPONNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_svip, LAYOUT_ITEMUPCOUPONSVIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_details_gift_bag, LAYOUT_ITEMUPDETAILSGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_draft, LAYOUT_ITEMUPDRAFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_full_banner, LAYOUT_ITEMUPFULLBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_first_item, LAYOUT_ITEMUPGAMEFIRSTITEM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_list, LAYOUT_ITEMUPGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_rank_list, LAYOUT_ITEMUPGAMERANKLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_gift_bag, LAYOUT_ITEMUPGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_grid_viewpage, LAYOUT_ITEMUPGRIDVIEWPAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_activity, LAYOUT_ITEMUPHOMEACTIVITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_news, LAYOUT_ITEMUPHOMENEWS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_select, LAYOUT_ITEMUPHOMESELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_special_zone, LAYOUT_ITEMUPHOMESPECIALZONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_update, LAYOUT_ITEMUPHOMEUPDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_image, LAYOUT_ITEMUPIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_category_list, LAYOUT_ITEMUPINDEXCATEGORYLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_horizontal_list, LAYOUT_ITEMUPINDEXHORIZONTALLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_sandbox, LAYOUT_ITEMUPINDEXSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_tab, LAYOUT_ITEMUPINDEXTAB);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_mini_game_list, LAYOUT_ITEMUPMINIGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_my_video, LAYOUT_ITEMUPMYVIDEO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_new_game_list, LAYOUT_ITEMUPNEWGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_online_classify, LAYOUT_ITEMUPONLINECLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_portrait_list, LAYOUT_ITEMUPPORTRAITLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_details_game_list, LAYOUT_ITEMUPRESDETAILSGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_details_image, LAYOUT_ITEMUPRESDETAILSIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_game_list, LAYOUT_ITEMUPRESGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_search_coupon, LAYOUT_ITEMUPSEARCHCOUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_transverse_list, LAYOUT_ITEMUPTRANSVERSELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_0ysc_list, LAYOUT_ITEMUPWELFARECENTER0YSCLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_648, LAYOUT_ITEMUPWELFARECENTER648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_action_list, LAYOUT_ITEMUPWELFARECENTERACTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_index_top, LAYOUT_ITEMUPWELFARECENTERINDEXTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_jbjyz_list, LAYOUT_ITEMUPWELFARECENTERJBJYZLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_list, LAYOUT_ITEMUPWELFARECENTERLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_ptfl_list, LAYOUT_ITEMUPWELFARECENTERPTFLLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_rmhd_list, LAYOUT_ITEMUPWELFARECENTERRMHDLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_bounty_quest, LAYOUT_ITEMWELFARECENTERBOUNTYQUEST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_index_game_sign_in, LAYOUT_ITEMWELFARECENTERINDEXGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_sign_in, LAYOUT_ITEMWELFARECENTERSIGNIN);
    // The final entries map to 256 through 268. After this line the table holds 268 pairs, one per
    // constant.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_new_common_empty, LAYOUT_LAYOUTNEWCOMMONEMPTY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_new_common_empty_top, LAYOUT_LAYOUTNEWCOMMONEMPTYTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_up_index_top, LAYOUT_LAYOUTUPINDEXTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.up_fragment_classify_tab, LAYOUT_UPFRAGMENTCLASSIFYTAB);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.up_fragment_classify_tab_new, LAYOUT_UPFRAGMENTCLASSIFYTABNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_cloud_bought, LAYOUT_VIEWCLOUDBOUGHT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_cloud_try, LAYOUT_VIEWCLOUDTRY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment, LAYOUT_VIEWCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment_reply, LAYOUT_VIEWCOMMENTREPLY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment_reply2, LAYOUT_VIEWCOMMENTREPLY2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_new_game_refresh_header, LAYOUT_VIEWNEWGAMEREFRESHHEADER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_up_rank_list_top, LAYOUT_VIEWUPRANKLISTTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_welfare_center_task_time, LAYOUT_VIEWWELFARECENTERTASKTIME);
  }

}
