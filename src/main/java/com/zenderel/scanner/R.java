package com.zenderel.scanner;

public final class R {

    private R() {}

    public static final class anim {
        public static int emoji_pulse = 2130771996;
        public static int scale_fade_in = 2130772017;
        public static int scale_fade_out = 2130772018;

        private anim() {}
    }

    public static final class color {
        public static int badge_checkin_bg = 2131034145;
        public static int badge_checkin_text = 2131034146;
        public static int badge_checkout_bg = 2131034147;
        public static int badge_checkout_text = 2131034148;
        public static int badge_general_bg = 2131034149;
        public static int badge_general_text = 2131034150;
        public static int black = 2131034151;
        public static int bottom_nav_color = 2131034152;
        public static int evencia_bg = 2131034222;
        public static int evencia_bg_dark = 2131034223;
        public static int evencia_bg_light = 2131034224;
        public static int evencia_primary = 2131034225;
        public static int evencia_primary_light = 2131034226;
        public static int evencia_primary_surface = 2131034227;
        public static int evencia_primary_variant = 2131034228;
        public static int evencia_text_primary = 2131034229;
        public static int evencia_text_secondary = 2131034230;
        public static int evencia_text_tertiary = 2131034231;
        public static int evencia_text_white = 2131034232;
        public static int green_500 = 2131034235;
        public static int grey_300 = 2131034236;
        public static int grey_500 = 2131034237;
        public static int grey_800 = 2131034238;
        public static int orange_500 = 2131034894;
        public static int purple_200 = 2131034904;
        public static int purple_500 = 2131034905;
        public static int purple_700 = 2131034906;
        public static int scan_error_red = 2131034909;
        public static int scan_success_green = 2131034910;
        public static int status_error = 2131034915;
        public static int status_error_light = 2131034916;
        public static int status_inactive = 2131034917;
        public static int status_info = 2131034918;
        public static int status_info_light = 2131034919;
        public static int status_success = 2131034920;
        public static int status_success_light = 2131034921;
        public static int status_success_surface = 2131034922;
        public static int status_warning = 2131034923;
        public static int status_warning_light = 2131034924;
        public static int surface_divider = 2131034925;
        public static int surface_light = 2131034926;
        public static int surface_white = 2131034927;
        public static int teal_200 = 2131034934;
        public static int teal_700 = 2131034935;
        public static int white = 2131034938;

        private color() {}
    }

    public static final class drawable {
        public static int badge_background = 2131165305;
        public static int badge_checkin = 2131165306;
        public static int badge_checkout = 2131165307;
        public static int badge_general = 2131165308;
        public static int bg_tag = 2131165309;
        public static int dialog_background = 2131165342;
        public static int evencia_icon = 2131165343;
        public static int evencia_logo = 2131165344;
        public static int evencia_playstore_icon = 2131165345;
        public static int ic_access_time = 2131165348;
        public static int ic_arrow_forward = 2131165351;
        public static int ic_assignment = 2131165352;
        public static int ic_check_circle = 2131165359;
        public static int ic_chevron_right = 2131165360;
        public static int ic_circle = 2131165361;
        public static int ic_close = 2131165364;
        public static int ic_email = 2131165365;
        public static int ic_expand_more = 2131165366;
        public static int ic_info = 2131165367;
        public static int ic_list = 2131165369;
        public static int ic_location = 2131165370;
        public static int ic_lock = 2131165371;
        public static int ic_logout = 2131165372;
        public static int ic_people = 2131165380;
        public static int ic_person = 2131165381;
        public static int ic_phone = 2131165382;
        public static int ic_qr_code_scanner = 2131165383;
        public static int ic_settings = 2131165385;
        public static int loading_spinner = 2131165386;
        public static int qr_finder_overlay = 2131165460;
        public static int scan_overlay = 2131165461;
        public static int spinner_background = 2131165462;

        private drawable() {}
    }

    public static final class id {
        public static int action_logout = 2131230782;
        public static int action_settings = 2131230788;
        public static int action_switch_scanner = 2131230789;
        public static int action_sync = 2131230790;
        public static int animationView = 2131230805;
        public static int bottomNavigation = 2131230823;
        public static int btnCancel = 2131230828;
        public static int btnCheckIn = 2131230829;
        public static int btnCheckOut = 2131230830;
        public static int btnClearResults = 2131230831;
        public static int btnClose = 2131230832;
        public static int btnLogin = 2131230833;
        public static int btnLogout = 2131230834;
        public static int btnRefreshAssignments = 2131230835;
        public static int btnRefreshEvents = 2131230836;
        public static int btnRetry = 2131230837;
        public static int btnStartScan = 2131230838;
        public static int btnStopScan = 2131230839;
        public static int btnSubmitScan = 2131230840;
        public static int cameraContainer = 2131230844;
        public static int cameraPreview = 2131230845;
        public static int cardAdditionalFields = 2131230847;
        public static int cardAssignments = 2131230848;
        public static int cardHelpDesk = 2131230849;
        public static int cardRsvpFields = 2131230850;
        public static int cardScanLogs = 2131230851;
        public static int cardWorkshops = 2131230852;
        public static int contentContainer = 2131230878;
        public static int errorLayout = 2131230935;
        public static int etEmail = 2131230936;
        public static int etPassword = 2131230937;
        public static int fragmentContainer = 2131230958;
        public static int iconExpandScanLogs = 2131230980;
        public static int iconExpandWorkshops = 2131230981;
        public static int layoutCheckout = 2131231001;
        public static int layoutGates = 2131231002;
        public static int layoutScannerUsers = 2131231003;
        public static int layoutVenue = 2131231004;
        public static int loadingSpinner = 2131231014;
        public static int nav_profile = 2131231080;
        public static int nav_scan_logs = 2131231081;
        public static int nav_scanner = 2131231082;
        public static int progressBar = 2131231140;
        public static int qrFinderOverlay = 2131231143;
        public static int recyclerViewAssignments = 2131231147;
        public static int recyclerViewEvents = 2131231148;
        public static int recyclerViewScanLogs = 2131231149;
        public static int recyclerViewScans = 2131231150;
        public static int recyclerViewWorkshops = 2131231151;
        public static int rootContainer = 2131231161;
        public static int scanLogsHeader = 2131231169;
        public static int swipeRefresh = 2131231233;
        public static int tilEmail = 2131231265;
        public static int tilPassword = 2131231266;
        public static int toolbar = 2131231272;
        public static int tvAdditionalFields = 2131231284;
        public static int tvAdditionalFieldsLabel = 2131231285;
        public static int tvAssignmentCount = 2131231286;
        public static int tvAssignmentDescription = 2131231287;
        public static int tvAssignmentName = 2131231288;
        public static int tvAssignmentType = 2131231289;
        public static int tvBadgePrintAt = 2131231290;
        public static int tvBadgePrintCount = 2131231291;
        public static int tvCheckinTime = 2131231292;
        public static int tvCheckoutTime = 2131231293;
        public static int tvEmoji = 2131231294;
        public static int tvEmptyState = 2131231295;
        public static int tvErrorMessage = 2131231296;
        public static int tvEventCount = 2131231297;
        public static int tvEventDates = 2131231298;
        public static int tvEventName = 2131231299;
        public static int tvEventStatus = 2131231300;
        public static int tvGates = 2131231301;
        public static int tvGuestEmail = 2131231302;
        public static int tvGuestName = 2131231303;
        public static int tvGuestPhone = 2131231304;
        public static int tvLastScan = 2131231305;
        public static int tvMessage = 2131231306;
        public static int tvPendingSync = 2131231307;
        public static int tvProgress = 2131231308;
        public static int tvRegisteredAt = 2131231309;
        public static int tvRsvpFields = 2131231310;
        public static int tvRsvpFieldsLabel = 2131231311;
        public static int tvRsvpStatus = 2131231312;
        public static int tvScanCount = 2131231313;
        public static int tvScanLogCount = 2131231314;
        public static int tvScanResults = 2131231315;
        public static int tvScanStatus = 2131231316;
        public static int tvScannedAt = 2131231317;
        public static int tvScannerStatus = 2131231318;
        public static int tvScannerType = 2131231319;
        public static int tvScannerUsers = 2131231320;
        public static int tvSessionId = 2131231321;
        public static int tvStatus = 2131231322;
        public static int tvTag = 2131231323;
        public static int tvUserEmail = 2131231324;
        public static int tvUserRole = 2131231325;
        public static int tvVenue = 2131231326;
        public static int tvWelcome = 2131231327;
        public static int tvWorkshopCapacity = 2131231328;
        public static int tvWorkshopCount = 2131231329;
        public static int tvWorkshopDescription = 2131231330;
        public static int tvWorkshopStatus = 2131231331;
        public static int tvWorkshopTime = 2131231332;
        public static int tvWorkshopTitle = 2131231333;
        public static int tvWorkshopVenue = 2131231334;
        public static int viewStatus = 2131231341;
        public static int webView = 2131231350;
        public static int workshopsHeader = 2131231356;

        private id() {}
    }

    public static final class layout {
        public static int activity_access_denied = 2131427356;
        public static int activity_assignments = 2131427357;
        public static int activity_exhibitor_main = 2131427358;
        public static int activity_help_desk_scanner = 2131427359;
        public static int activity_login = 2131427360;
        public static int activity_main = 2131427361;
        public static int activity_scan_type_selection = 2131427362;
        public static int activity_scanner = 2131427363;
        public static int activity_settings = 2131427364;
        public static int activity_splash = 2131427365;
        public static int dialog_guest_info = 2131427382;
        public static int dialog_scan_direction = 2131427383;
        public static int dialog_scan_result = 2131427384;
        public static int fragment_exhibitor_profile = 2131427386;
        public static int fragment_exhibitor_scan_logs = 2131427387;
        public static int fragment_exhibitor_scanner = 2131427388;
        public static int item_assignment = 2131427392;
        public static int item_event = 2131427393;
        public static int item_exhibitor_scan_log = 2131427394;
        public static int item_scan_log = 2131427395;
        public static int item_workshop_registration = 2131427396;

        private layout() {}
    }

    public static final class menu {
        public static int menu_exhibitor = 2131558400;
        public static int menu_exhibitor_bottom_nav = 2131558401;
        public static int menu_main = 2131558402;
        public static int menu_scanner = 2131558403;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_bg_popup = 2131623936;
        public static int ic_launcher = 2131623937;
        public static int ic_launcher_round = 2131623938;
        public static int icon_back = 2131623939;
        public static int menu_btn_setting = 2131623940;
        public static int scan = 2131623941;

        private mipmap() {}
    }

    public static final class raw {
        public static int msg = 2131755008;

        private raw() {}
    }

    public static final class string {
        public static int action_logout = 2131820571;
        public static int action_settings = 2131820572;
        public static int action_sync = 2131820573;
        public static int app_name = 2131820575;
        public static int camera_permission_rationale = 2131820590;
        public static int camera_scanner = 2131820591;
        public static int datalogic_scanner = 2131820615;
        public static int device_id = 2131820617;
        public static int email = 2131820618;
        public static int enable_beep = 2131820619;
        public static int enable_vibration = 2131820620;
        public static int error_camera_permission = 2131820622;
        public static int error_invalid_credentials = 2131820624;
        public static int error_login_failed = 2131820625;
        public static int error_network = 2131820626;
        public static int error_scanner_unavailable = 2131820627;
        public static int honeywell_scanner = 2131820633;
        public static int last_sync = 2131820636;
        public static int last_sync_never = 2131820637;
        public static int logging_in = 2131820638;
        public static int login = 2131820639;
        public static int login_button = 2131820640;
        public static int logout = 2131820641;
        public static int password = 2131820745;
        public static int preferred_scanner = 2131820752;
        public static int scan_qr_code = 2131820753;
        public static int scan_result = 2131820754;
        public static int scan_successful = 2131820755;
        public static int scanner_settings = 2131820756;
        public static int scanning = 2131820757;
        public static int server_settings = 2131820762;
        public static int server_url = 2131820763;
        public static int settings = 2131820764;
        public static int start_scanning = 2131820767;
        public static int sync_successful = 2131820770;
        public static int welcome_user = 2131820773;
        public static int zebra_scanner = 2131820774;

        private string() {}
    }

    public static final class style {
        public static int Theme_EvenciaScanner = 2131886663;
        public static int Theme_EvenciaScanner_AppBarOverlay = 2131886664;
        public static int Theme_EvenciaScanner_Dialog_FullScreen = 2131886665;
        public static int Theme_EvenciaScanner_NoActionBar = 2131886666;
        public static int Theme_EvenciaScanner_PopupOverlay = 2131886667;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2132017152;

        private xml() {}
    }
}
