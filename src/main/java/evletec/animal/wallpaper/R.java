package evletec.animal.wallpaper;

public final class R {

    public static final class anim {
        public static int blink = 2130771980;
        public static int bounce = 2130771981;
        public static int fadein = 2130771998;
        public static int fadeout = 2130771999;
        public static int mixanimation = 2130772013;
        public static int righttoleft = 2130772017;
        public static int rotate = 2130772018;
        public static int slide_in_bottom = 2130837555;
        public static int slide_out_bottom = 2130837556;
        public static int zoomin = 2130837559;
        public static int zoomout = 2130772024;

        private anim() {
        }
    }

    public static final class color {
        public static int AliceBlue = 2131034112;
        public static int AloeVeraGreen = 2131034113;
        public static int AntiqueWhite = 2131034114;
        public static int Aqua = 2131034115;
        public static int Aquamarine = 2131034116;
        public static int Azure = 2131034117;
        public static int AzureBlue = 2131034118;
        public static int BananaYellow = 2131034119;
        public static int BeanRed = 2131034120;
        public static int Beige = 2131034121;
        public static int Bisque = 2131034122;
        public static int BlackCat = 2131034123;
        public static int BlanchedAlmond = 2131034124;
        public static int Blonde = 2131034125;
        public static int BloodRed = 2131034126;
        public static int Blue = 2131034127;
        public static int BlueGray = 2131034128;
        public static int BlueIvy = 2131034129;
        public static int BlueJay = 2131034130;
        public static int BlueOrchid = 2131034131;
        public static int BlueTurquoise = 2131034132;
        public static int BlueViolet = 2131034133;
        public static int BlueberryBlue = 2131034134;
        public static int Bright = 2131034135;
        public static int BrightCyan = 2131034136;
        public static int BrightGold = 2131034137;
        public static int BrightNeonPink = 2131034138;
        public static int Brown = 2131034139;
        public static int Brown1 = 2131034140;
        public static int Burgundy = 2131034141;
        public static int BurlyWood = 2131034142;
        public static int CadetBlue = 2131034143;
        public static int CamelBrown = 2131034144;
        public static int CanaryBlue = 2131034145;
        public static int Caramel = 2131034146;
        public static int CarbonGray = 2131034147;
        public static int CarnationPink = 2131034148;
        public static int Champagne = 2131034149;
        public static int Charcoal = 2131034150;
        public static int Chartreuse = 2131034151;
        public static int Chocolate = 2131034152;
        public static int CobaltBlue = 2131034153;
        public static int Coffee = 2131034154;
        public static int Copper = 2131034155;
        public static int Coral = 2131034156;
        public static int CornflowerBlue = 2131034157;
        public static int Cornsilk = 2131034158;
        public static int Crimson = 2131034159;
        public static int CrimsonDark = 2131034160;
        public static int CrystalBlue = 2131034161;
        public static int DarkBlue = 2131034162;
        public static int DarkCyan = 2131034163;
        public static int DarkGoldenRod = 2131034164;
        public static int DarkGray = 2131034165;
        public static int DarkGreen = 2131034166;
        public static int DarkKhaki = 2131034167;
        public static int DarkMagenta = 2131034168;
        public static int DarkOliveGreen = 2131034169;
        public static int DarkOrange = 2131034170;
        public static int DarkOrchid = 2131034171;
        public static int DarkRed = 2131034172;
        public static int DarkSalmon = 2131034173;
        public static int DarkSeaGreen = 2131034174;
        public static int DarkSlate = 2131034175;
        public static int DarkSlateBlue = 2131034176;
        public static int DarkSlateGray = 2131034177;
        public static int DarkSlateGrayorDarkSlateGrey = 2131034178;
        public static int DarkTurquoise = 2131034179;
        public static int DarkViolet = 2131034180;
        public static int DaySkyBlue = 2131034181;
        public static int DeepPink = 2131034182;
        public static int DeepSkyBlue = 2131034183;
        public static int DenimBlue = 2131034184;
        public static int DimGray = 2131034185;
        public static int DodgerBlue = 2131034186;
        public static int FerrariRed = 2131034187;
        public static int FireBrick = 2131034188;
        public static int Firebase = 2131034189;
        public static int FloralWhite = 2131034190;
        public static int ForestGreen = 2131034191;
        public static int Fuchsia = 2131034192;
        public static int Gainsboro = 2131034193;
        public static int GhostWhite = 2131034194;
        public static int Gold = 2131034195;
        public static int GoldenRod = 2131034196;
        public static int Gray = 2131034197;
        public static int Green = 2131034198;
        public static int GreenYellow = 2131034199;
        public static int Gunmetal = 2131034200;
        public static int HoneyDew = 2131034201;
        public static int HotPink = 2131034202;
        public static int IndianRed = 2131034203;
        public static int Indigo = 2131034204;
        public static int Ivory = 2131034205;
        public static int Khaki = 2131034206;
        public static int LavaRed = 2131034207;
        public static int Lavender = 2131034208;
        public static int LavenderBlush = 2131034209;
        public static int LawnGreen = 2131034210;
        public static int LemonChiffon = 2131034211;
        public static int LightBlue = 2131034212;
        public static int LightCoral = 2131034213;
        public static int LightCyan = 2131034214;
        public static int LightDayBlue = 2131034215;
        public static int LightGoldenRodYellow = 2131034216;
        public static int LightGray = 2131034217;
        public static int LightGreen = 2131034218;
        public static int LightPink = 2131034219;
        public static int LightPurpleBlue = 2131034220;
        public static int LightSalmon = 2131034221;
        public static int LightSeaGreen = 2131034222;
        public static int LightSkyBlue = 2131034223;
        public static int LightSlateGray = 2131034224;
        public static int LightSteelBlue = 2131034225;
        public static int LightYellow = 2131034226;
        public static int Lime = 2131034227;
        public static int LimeGreen = 2131034228;
        public static int Linen = 2131034229;
        public static int LoveRed = 2131034230;
        public static int MangoOrange = 2131034231;
        public static int MarbleBlue = 2131034232;
        public static int Maroon = 2131034233;
        public static int MediumAquaMarine = 2131034234;
        public static int MediumBlue = 2131034235;
        public static int MediumOrchid = 2131034236;
        public static int MediumPurple = 2131034237;
        public static int MediumSeaGreen = 2131034238;
        public static int MediumSlateBlue = 2131034239;
        public static int MediumSpringGreen = 2131034240;
        public static int MediumTurquoise = 2131034241;
        public static int MediumVioletRed = 2131034242;
        public static int MetallicSilver = 2131034243;
        public static int Midnight = 2131034244;
        public static int MidnightBlue = 2131034245;
        public static int MilkWhite = 2131034246;
        public static int MintCream = 2131034247;
        public static int MintGreen = 2131034248;
        public static int MistyRose = 2131034249;
        public static int Moccasin = 2131034250;
        public static int NavajoWhite = 2131034251;
        public static int Navy = 2131034252;
        public static int NeonBlue = 2131034253;
        public static int NeonGreen = 2131034254;
        public static int NeonPink = 2131034255;
        public static int NewMidnightBlue = 2131034256;
        public static int Night = 2131034257;
        public static int NightBlue = 2131034258;
        public static int OakBrown = 2131034259;
        public static int OceanBlue = 2131034260;
        public static int Oil = 2131034261;
        public static int OldLace = 2131034262;
        public static int Olive = 2131034263;
        public static int OliveDrab = 2131034264;
        public static int Orange = 2131034265;
        public static int OrangeRed = 2131034266;
        public static int Orchid = 2131034267;
        public static int PaleGoldenRod = 2131034268;
        public static int PaleGreen = 2131034269;
        public static int PaleTurquoise = 2131034270;
        public static int PaleVioletRed = 2131034271;
        public static int PapayaOrange = 2131034272;
        public static int PapayaWhip = 2131034273;
        public static int PeachPuff = 2131034274;
        public static int Peru = 2131034275;
        public static int Pink = 2131034276;
        public static int Platinum = 2131034277;
        public static int Plum = 2131034278;
        public static int PlumVelvet = 2131034279;
        public static int PowderBlue = 2131034280;
        public static int Purple = 2131034281;
        public static int RebeccaPurple = 2131034282;
        public static int Red = 2131034283;
        public static int RedBlood = 2131034284;
        public static int RobinEggBlue = 2131034285;
        public static int Rose = 2131034286;
        public static int RoseDust = 2131034287;
        public static int RosyBrown = 2131034288;
        public static int RoyalBlue = 2131034289;
        public static int RubyRed = 2131034290;
        public static int SaddleBrown = 2131034291;
        public static int Salmon = 2131034292;
        public static int SandyBrown = 2131034293;
        public static int Scarlet = 2131034294;
        public static int SeaBlue = 2131034295;
        public static int SeaGreen = 2131034296;
        public static int SeaShell = 2131034297;
        public static int Sienna = 2131034298;
        public static int Silver = 2131034299;
        public static int SkyBlue = 2131034300;
        public static int SlateBlue = 2131034301;
        public static int SlateGray = 2131034302;
        public static int Snow = 2131034303;
        public static int SpringGreen = 2131034304;
        public static int SteelBlue = 2131034305;
        public static int Tan = 2131034306;
        public static int Teal = 2131034307;
        public static int Thistle = 2131034308;
        public static int TiffanyBlue = 2131034309;
        public static int Tomato = 2131034310;
        public static int Turquoise = 2131034311;
        public static int Violet = 2131034312;
        public static int VioletRed = 2131034313;
        public static int Wheat = 2131034314;
        public static int WhiteSmoke = 2131034315;
        public static int WindowsBlue = 2131034316;
        public static int Wood = 2131034317;
        public static int Yellow = 2131034318;
        public static int YellowGreen = 2131034319;
        public static int YellowGreenGrosbeak = 2131034320;
        public static int black = 2131034354;
        public static int black_overlay = 2131034355;
        public static int blue = 2131034356;
        public static int gnt_ad_green = 2131034432;
        public static int gnt_black = 2131034433;
        public static int gnt_blue = 2131034434;
        public static int gnt_gray = 2131034435;
        public static int gnt_green = 2131034436;
        public static int gnt_outline = 2131034437;
        public static int gnt_red = 2131034438;
        public static int gnt_test_background_color = 2131034439;
        public static int gnt_test_background_color_2 = 2131034440;
        public static int gnt_white = 2131034441;
        public static int light_blue_600 = 2131034444;
        public static int light_blue_900 = 2131034445;
        public static int light_blue_A200 = 2131034446;
        public static int light_blue_A400 = 2131034447;
        public static int ltcApp_green = 2131034448;
        public static int ltcApp_ligthGreen = 2131034449;
        public static int pink = 2131035106;
        public static int purple_200 = 2131035115;
        public static int purple_500 = 2131035116;
        public static int purple_700 = 2131035117;
        public static int teal_200 = 2131035130;
        public static int teal_700 = 2131035131;
        public static int white = 2131035159;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_arrow = 2131165309;
        public static int botom_dialog = 2131165310;
        public static int btn_shape = 2131165319;
        public static int btn_shape1 = 2131165320;
        public static int btnview_1 = 2131165321;
        public static int crop1 = 2131165341;
        public static int heart = 2131165349;
        public static int heartfill = 2131165350;
        public static int ic_baseline_home_24 = 2131165352;
        public static int ic_baseline_lock_24 = 2131165353;
        public static int ic_baseline_logout_24 = 2131165354;
        public static int ic_baseline_mobiledata_off_24 = 2131165355;
        public static int ic_launcher_background = 2131165365;
        public static int ic_launcher_foreground = 2131165366;
        public static int ic_menu = 2131165370;
        public static int icon_grid = 2131165376;
        public static int img_download1 = 2131165377;
        public static int logo_512x512 = 2131165379;
        public static int mobile = 2131165401;
        public static int more_app = 2131165402;
        public static int rateus = 2131165456;
        public static int shape_notifiaction = 2131165457;
        public static int share_24 = 2131165458;
        public static int share_img2 = 2131165459;
        public static int splash_screen1080x1920 = 2131165460;

        private drawable() {
        }
    }

    public static final class id {
        public static int adViewAnimalCat = 2131230792;
        public static int adViewFavoite = 2131230793;
        public static int adViewMain = 2131230794;
        public static int adViewZoom = 2131230795;
        public static int btnHeart = 2131230835;
        public static int dotmenu_logout = 2131230899;
        public static int dotmenu_moreApp = 2131230900;
        public static int dotmenu_rateUs = 2131230901;
        public static int dotmenu_shareApp = 2131230902;
        public static int idBack = 2131230966;
        public static int idBackArrow_catView = 2131230967;
        public static int idBackArrow_zoomView = 2131230968;
        public static int idCatRecyclerview_InCatagory = 2131230969;
        public static int idCatagoryName = 2131230970;
        public static int idCategory_TextView = 2131230971;
        public static int idChooesOption = 2131230972;
        public static int idCropImage = 2131230973;
        public static int idCropImageView = 2131230974;
        public static int idDialogCancel = 2131230975;
        public static int idFavCatRecyclerview_InCatagory = 2131230976;
        public static int idFavCatagoryName = 2131230977;
        public static int idGridImageView = 2131230978;
        public static int idImage_TIV = 2131230979;
        public static int idImgDownload = 2131230980;
        public static int idImgDownload_itemPagerview = 2131230981;
        public static int idItem_cropImg = 2131230982;
        public static int idItem_imageShare = 2131230983;
        public static int idMenuDot_toolbar = 2131230984;
        public static int idMyFavorite_Wallpaper = 2131230985;
        public static int idNotification_count = 2131230986;
        public static int idPageName_ZoomIn = 2131230987;
        public static int idProgressbar = 2131230988;
        public static int idRecyclerview_AnimalCat = 2131230989;
        public static int idSetBothScreen = 2131230990;
        public static int idSetDownlaods = 2131230991;
        public static int idSetFavoritesTV = 2131230992;
        public static int idSetHomeScreen = 2131230993;
        public static int idSetLockScreen = 2131230994;
        public static int idSetWallpaperTV = 2131230995;
        public static int idSetWallpaper_itemPagerview = 2131230996;
        public static int idShareImage = 2131230997;
        public static int idText_cancel = 2131230998;
        public static int idTouchview_pagerItem = 2131230999;
        public static int idViewPager_zoomin = 2131231000;
        public static int idView_details = 2131231001;
        public static int idView_downloads = 2131231002;
        public static int idView_favorites = 2131231003;
        public static int idView_setwallpapers = 2131231004;
        public static int id_dialogBothScreenLV = 2131231005;
        public static int id_dialogHomeScreenLV = 2131231006;
        public static int id_dialogLockScreenLV = 2131231007;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_animal_category = 2131427356;
        public static int activity_crop_imag = 2131427357;
        public static int activity_favority_view = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_splash_screen = 2131427360;
        public static int activity_zoom_in = 2131427361;
        public static int dialog_wallpaper = 2131427381;
        public static int item_botom_dialog = 2131427384;
        public static int item_category_view = 2131427385;
        public static int item_pagerview_imagezoomin = 2131427386;
        public static int item_wallpaperview = 2131427387;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_dots = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int animal_Admob_AppId = 2131755036;
        public static int appId_Test = 2131755037;
        public static int app_name = 2131755038;
        public static int bannerAd_live = 2131755040;
        public static int bannerAd_test = 2131755041;
        public static int interstitialAd_live = 2131755088;
        public static int interstitialAd_test = 2131755089;
        public static int nativeAd_live = 2131755191;
        public static int native_test = 2131755195;
        public static int rewardIntertitialAd_live = 2131755212;
        public static int reward_live = 2131755213;
        public static int reward_test = 2131755214;

        private string() {
        }
    }

    public static final class style {
        public static int DialogAnimation = 2131820834;
        public static int Theme_MyApplication = 2131821174;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
