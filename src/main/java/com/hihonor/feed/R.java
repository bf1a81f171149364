package com.hihonor.feed;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int feed_animation_rotate = 2130772008;

        private anim() {
        }
    }

    public static final class array {
        public static final int interest_tags_hot_code = 2130903055;
        public static final int interest_tags_hot_name = 2130903056;
        public static final int interest_tags_more_code = 2130903057;
        public static final int interest_tags_more_name = 2130903058;

        private array() {
        }
    }

    public static final class attr {
        public static final int SCgravity = 2130968577;
        public static final int allowScrollWithNoneChild = 2130968640;
        public static final int dx = 2130969051;
        public static final int dy = 2130969052;
        public static final int equalPolicy = 2130969080;
        public static final int horizontal_Space = 2130969495;
        public static final int isFull = 2130969808;
        public static final int largeScreenPadding = 2130969867;
        public static final int maxColumns = 2130970071;
        public static final int maxLines = 2130970075;
        public static final int radius = 2130970247;
        public static final int riv_border_color = 2130970268;
        public static final int riv_border_width = 2130970269;
        public static final int riv_corner_radius = 2130970270;
        public static final int riv_corner_radius_bottom_left = 2130970271;
        public static final int riv_corner_radius_bottom_right = 2130970272;
        public static final int riv_corner_radius_top_left = 2130970273;
        public static final int riv_corner_radius_top_right = 2130970274;
        public static final int riv_mutate_background = 2130970275;
        public static final int riv_oval = 2130970276;
        public static final int riv_ratio = 2130970277;
        public static final int riv_tile_mode = 2130970278;
        public static final int riv_tile_mode_x = 2130970279;
        public static final int riv_tile_mode_y = 2130970280;
        public static final int shadowColor = 2130970315;
        public static final int vertical_Space = 2130970654;
        public static final int videoAspectRatio = 2130970655;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099724;
        public static final int black_00 = 2131099725;
        public static final int black_100 = 2131099726;
        public static final int black_40 = 2131099727;
        public static final int color_comment_input_background = 2131099766;
        public static final int color_dialog_background = 2131099767;
        public static final int color_little_video_detail_loading_bg = 2131099768;
        public static final int color_title_update = 2131099772;
        public static final int feed_mix_video_seek_bar_big_d = 2131099853;
        public static final int feed_mix_video_seek_bar_big_s = 2131099854;
        public static final int feed_mix_video_seek_bar_d = 2131099855;
        public static final int feed_mix_video_seek_bar_s = 2131099856;
        public static final int feed_shadow_color = 2131099857;
        public static final int little_video_loading_color = 2131100262;
        public static final int little_video_play_error = 2131100263;
        public static final int magic_fab_bg_pressed = 2131101462;
        public static final int magic_functional_red = 2131101507;
        public static final int magic_subtab_line_on = 2131101866;
        public static final int magic_text_primary_inverse = 2131101907;
        public static final int selector_title_text_color = 2131102213;
        public static final int transparent = 2131102272;
        public static final int white = 2131102277;
        public static final int white_60 = 2131102281;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ui_0_25_dip = 2131167024;
        public static final int ui_0_5_dip = 2131167026;
        public static final int ui_0_dip = 2131167027;
        public static final int ui_108_dip = 2131167029;
        public static final int ui_10_dip = 2131167030;
        public static final int ui_11_dip = 2131167035;
        public static final int ui_128_dip = 2131167038;
        public static final int ui_12_dip = 2131167039;
        public static final int ui_13_dip = 2131167041;
        public static final int ui_144_dip = 2131167043;
        public static final int ui_14_dip = 2131167045;
        public static final int ui_15_dip = 2131167048;
        public static final int ui_16_dip = 2131167051;
        public static final int ui_17_dip = 2131167054;
        public static final int ui_18_dip = 2131167055;
        public static final int ui_19_dip = 2131167057;
        public static final int ui_1_dip = 2131167059;
        public static final int ui_1_px = 2131167060;
        public static final int ui_20_dip = 2131167061;
        public static final int ui_21_dip = 2131167063;
        public static final int ui_22_dip = 2131167065;
        public static final int ui_24_dip = 2131167068;
        public static final int ui_264_dip = 2131167070;
        public static final int ui_26_dip = 2131167071;
        public static final int ui_280_dip = 2131167074;
        public static final int ui_28_dip = 2131167075;
        public static final int ui_29_dip = 2131167077;
        public static final int ui_2_dip = 2131167079;
        public static final int ui_30_dip = 2131167081;
        public static final int ui_32_dip = 2131167083;
        public static final int ui_34_dip = 2131167087;
        public static final int ui_36_dip = 2131167089;
        public static final int ui_38_dip = 2131167091;
        public static final int ui_3_dip = 2131167093;
        public static final int ui_40_dip = 2131167094;
        public static final int ui_42_dip = 2131167096;
        public static final int ui_44_dip = 2131167099;
        public static final int ui_45_dip = 2131167100;
        public static final int ui_46_dip = 2131167102;
        public static final int ui_48_dip = 2131167104;
        public static final int ui_4_dip = 2131167105;
        public static final int ui_56_dip = 2131167113;
        public static final int ui_5_dip = 2131167115;
        public static final int ui_6_dip = 2131167122;
        public static final int ui_72_dip = 2131167125;
        public static final int ui_7_dip = 2131167129;
        public static final int ui_80_dip = 2131167130;
        public static final int ui_8_dip = 2131167133;
        public static final int ui_92_dip = 2131167136;
        public static final int ui_96_dip = 2131167137;
        public static final int ui_9_dip = 2131167140;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_table_control_normal_radius = 2131230916;
        public static final int feed_expand_text_view_arrow_down = 2131231193;
        public static final int feed_expand_text_view_arrow_up = 2131231194;
        public static final int feed_feed_back_item_bg = 2131231195;
        public static final int feed_ic_avatar = 2131231196;
        public static final int feed_ic_back = 2131231197;
        public static final int feed_icsvg_public_forbid = 2131231202;
        public static final int feed_icsvg_public_previous = 2131231203;
        public static final int feed_icsvg_public_previous_bold = 2131231204;
        public static final int feed_icsvg_public_previous_regular = 2131231205;
        public static final int feed_icsvg_public_refresh = 2131231206;
        public static final int hwbottomsheet_icsvg_public_eyeconfortclosed = 2131231383;
        public static final int hwbottomsheet_icsvg_public_eyeconfortclosed_bold = 2131231384;
        public static final int hwbottomsheet_icsvg_public_eyeconfortclosed_regular = 2131231385;
        public static final int hwbottomsheet_icsvg_public_share = 2131231386;
        public static final int hwbottomsheet_icsvg_public_share_bold = 2131231387;
        public static final int hwbottomsheet_icsvg_public_share_regular = 2131231388;
        public static final int hwbottomsheet_icsvg_public_thumbsdown = 2131231389;
        public static final int hwbottomsheet_icsvg_public_thumbsdown_bold = 2131231390;
        public static final int hwbottomsheet_icsvg_public_thumbsdown_regular = 2131231391;
        public static final int hwpopupwindow_icsvg_public_eyeconfortclosed = 2131231618;
        public static final int hwpopupwindow_icsvg_public_eyeconfortclosed_bold = 2131231619;
        public static final int hwpopupwindow_icsvg_public_eyeconfortclosed_regular = 2131231620;
        public static final int ic_detail_list_more = 2131231861;
        public static final int ic_f_custom_action_bar_back = 2131231869;
        public static final int ic_f_transparent_action_bar_back = 2131231870;
        public static final int ic_f_transparent_action_bar_more = 2131231871;
        public static final int ic_feed_sdk_more = 2131231874;
        public static final int ic_public_cancel = 2131231924;
        public static final int ic_public_edit_fullscreen = 2131231925;
        public static final int ic_public_fullscreen = 2131231926;
        public static final int ic_public_mute_off_filled = 2131231928;
        public static final int ic_public_pause_filled = 2131231929;
        public static final int ic_public_refresh_tertiary_inverse = 2131231931;
        public static final int ic_public_volume_down_filled = 2131231932;
        public static final int icon_stroke_bg_16 = 2131232035;
        public static final int icon_stroke_bg_8 = 2131232036;
        public static final int icon_stroke_bg_left = 2131232037;
        public static final int icon_stroke_bg_right = 2131232038;
        public static final int icsvg_feed_webview_expend_bg = 2131232050;
        public static final int item_video_list_bottom_bg = 2131232985;
        public static final int little_video_ad_gradient_mask = 2131232986;
        public static final int little_video_ads_background = 2131232987;
        public static final int little_video_ads_background_drawable = 2131232988;
        public static final int little_video_ads_disable_background = 2131232989;
        public static final int little_video_ads_done_background = 2131232990;
        public static final int little_video_ads_done_text_color = 2131232991;
        public static final int little_video_ads_install_background = 2131232992;
        public static final int little_video_ads_install_text_color = 2131232993;
        public static final int little_video_ads_start_progress_background = 2131232994;
        public static final int mix_video_seekbar_progress = 2131233060;
        public static final int mix_video_seekbar_progress_s = 2131233061;
        public static final int mix_video_seekbar_thumb = 2131233062;
        public static final int mix_video_seekbar_thumb_d = 2131233063;
        public static final int mix_video_seekbar_thumb_s = 2131233064;
        public static final int seekbar_progress = 2131233166;
        public static final int seekbar_thumb = 2131233167;
        public static final int select_back_bg = 2131233168;
        public static final int selector_cancel_background = 2131233169;
        public static final int selector_item_click = 2131233175;
        public static final int selector_item_click_transparent = 2131233176;
        public static final int selector_toolbar_back = 2131233183;
        public static final int shape_avatar_icon_bg_big = 2131233185;
        public static final int shape_avatar_icon_bg_default = 2131233186;
        public static final int shape_back_bg_press = 2131233187;
        public static final int shape_big_cover_bg = 2131233188;
        public static final int shape_big_mask_bg = 2131233189;
        public static final int shape_cancel_bg_press = 2131233190;
        public static final int shape_hwbottomsheet_bg = 2131233198;
        public static final int shape_load_error_default = 2131233199;
        public static final int shape_middle_of_three_cover_bg = 2131233200;
        public static final int shape_right_bg = 2131233203;
        public static final int shape_right_mask_bg = 2131233204;
        public static final int shape_sticky_dot = 2131233205;
        public static final int shape_three_left_cover_bg = 2131233206;
        public static final int shape_three_right_cover_bg = 2131233207;
        public static final int shape_ui_layer_controller_mask = 2131233209;
        public static final int vevod_pause_layer_play_ic = 2131233229;
        public static final int video_bottom_bg = 2131233230;
        public static final int video_item_round_bg = 2131233231;
        public static final int video_title_bg = 2131233232;
        public static final int web_news_selector_item_click = 2131233235;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_big_picture = 2131361874;
        public static final int ad_close_view = 2131361881;
        public static final int ad_download = 2131361898;
        public static final int ad_flag_view = 2131361902;
        public static final int ad_layout = 2131361914;
        public static final int ad_player_container = 2131361919;
        public static final int ad_replay_container = 2131361924;
        public static final int ad_root_view = 2131361925;
        public static final int ad_version = 2131361932;
        public static final int ai_tag = 2131361968;
        public static final int animator_back = 2131361983;
        public static final int animator_ll = 2131361984;
        public static final int animator_text = 2131361985;
        public static final int author = 2131362020;
        public static final int author_layout = 2131362021;
        public static final int back_btn = 2131362027;
        public static final int bottom_divider = 2131362049;
        public static final int bottom_layout = 2131362050;
        public static final int btn_layout = 2131362102;
        public static final int center = 2131362165;
        public static final int cl_full_screen = 2131362197;
        public static final int cl_info = 2131362199;
        public static final int cl_item = 2131362200;
        public static final int cl_item_left = 2131362201;
        public static final int cl_item_right = 2131362202;
        public static final int cl_right_cover = 2131362205;
        public static final int cl_six_elements = 2131362206;
        public static final int cl_six_elements_include = 2131362207;
        public static final int cl_title_bar = 2131362209;
        public static final int cl_ui_layer = 2131362211;
        public static final int clamp = 2131362212;
        public static final int cltContent = 2131362221;
        public static final int complaint = 2131362236;
        public static final int complaint_chipgroup = 2131362237;
        public static final int complaint_group = 2131362238;
        public static final int content = 2131362260;
        public static final int content_view = 2131362288;
        public static final int contents = 2131362289;
        public static final int controlPanel = 2131362292;
        public static final int cover_image = 2131362300;
        public static final int current_time = 2131362306;
        public static final int custom_action_about = 2131362309;
        public static final int custom_action_back_icon = 2131362310;
        public static final int custom_action_bar = 2131362311;
        public static final int custom_action_title = 2131362312;
        public static final int customer_tool_bar = 2131362314;
        public static final int dialog_view_container = 2131362351;
        public static final int dislike = 2131362361;
        public static final int dislike_chipgroup = 2131362363;
        public static final int dislike_group = 2131362364;
        public static final int divider = 2131362368;
        public static final int down_rl = 2131362378;
        public static final int drag_view = 2131362388;
        public static final int during_time = 2131362390;
        public static final int empty_layer = 2131362410;
        public static final int end = 2131362414;
        public static final int error_icon = 2131362420;
        public static final int error_layout = 2131362421;
        public static final int error_reason = 2131362422;
        public static final int error_status = 2131362423;
        public static final int exposure_layout = 2131362497;
        public static final int fl_ad = 2131362555;
        public static final int fl_cover = 2131362560;
        public static final int fl_cover1 = 2131362561;
        public static final int fl_cover2 = 2131362562;
        public static final int fl_cover3 = 2131362563;
        public static final int fl_cover_left = 2131362564;
        public static final int fl_cover_right = 2131362565;
        public static final int fl_full_screen = 2131362567;
        public static final int fragment_container = 2131362600;
        public static final int full_container = 2131362605;
        public static final int global_equal = 2131362616;
        public static final int group_loading = 2131362621;
        public static final int group_video = 2131362622;
        public static final int hn_blur_bottom_container = 2131362636;
        public static final int hn_blur_pattern = 2131362640;
        public static final int honor_video_view = 2131362686;
        public static final int honor_video_view_layout = 2131362687;
        public static final int hwbottomsheet_complaint = 2131362704;
        public static final int hwbottomsheet_customize_icon_sliding_layout = 2131362705;
        public static final int hwbottomsheet_dislike = 2131362706;
        public static final int hwbottomsheet_navigation = 2131362707;
        public static final int hwbottomsheet_not_look = 2131362708;
        public static final int icon_like = 2131362896;
        public static final int icon_share = 2131362899;
        public static final int info_item_video_icon = 2131362930;
        public static final int interact_layout = 2131362934;
        public static final int interest_bar_contain_layout = 2131362935;
        public static final int interest_tags = 2131362937;
        public static final int interest_tags_blur_pattern = 2131362938;
        public static final int interest_tags_bottom_pattern = 2131362939;
        public static final int interest_tags_button = 2131362940;
        public static final int interest_tags_layout_root = 2131362941;
        public static final int interest_tags_top_pattern = 2131362942;
        public static final int item_layout = 2131362955;
        public static final int iv = 2131362964;
        public static final int iv_back = 2131363004;
        public static final int iv_cancel = 2131363008;
        public static final int iv_cancel_img = 2131363009;
        public static final int iv_cover1 = 2131363019;
        public static final int iv_cover2 = 2131363020;
        public static final int iv_cover3 = 2131363021;
        public static final int iv_half_or_full_screen = 2131363032;
        public static final int iv_mask = 2131363042;
        public static final int iv_more = 2131363043;
        public static final int iv_mute_or_volume = 2131363048;
        public static final int iv_not_look = 2131363051;
        public static final int iv_play_ic = 2131363058;
        public static final int iv_play_ic_left = 2131363059;
        public static final int iv_play_ic_right = 2131363060;
        public static final int iv_play_or_pause = 2131363061;
        public static final int iv_retry = 2131363062;
        public static final int layout_bg = 2131363105;
        public static final int layout_down = 2131363107;
        public static final int layout_info = 2131363112;
        public static final int left = 2131363127;
        public static final int line_equal = 2131363137;
        public static final int ll_author = 2131363158;
        public static final int ll_retry = 2131363184;
        public static final int ll_toolbar = 2131363193;
        public static final int ll_unable_play = 2131363195;
        public static final int loading_layout = 2131363212;
        public static final int main_content = 2131363276;
        public static final int mediaSeekBar = 2131363308;
        public static final int media_seek_bar = 2131363311;
        public static final int mine_bottom_sheet = 2131363324;
        public static final int mirror = 2131363326;
        public static final int mixVideoList = 2131363327;
        public static final int more_btn = 2131363334;
        public static final int news_full_screen = 2131363381;
        public static final int news_title = 2131363382;
        public static final int no_equal = 2131363390;
        public static final int not_look_chipgroup = 2131363398;
        public static final int not_look_group = 2131363399;
        public static final int notice_view = 2131363402;
        public static final int pb_loading = 2131363445;
        public static final int player_layout = 2131363458;
        public static final int progress_bar = 2131363482;
        public static final int progressBar = 2131363481;
        public static final int reasonschipgroup = 2131363494;
        public static final int recycler = 2131363501;
        public static final int recycler_view = 2131363503;
        public static final int refresh_layout = 2131363506;
        public static final int refresh_notice = 2131363507;
        public static final int repeat = 2131363513;
        public static final int right = 2131363519;
        public static final int riv_avatar = 2131363526;
        public static final int riv_cover = 2131363527;
        public static final int riv_cover_left = 2131363528;
        public static final int riv_cover_right = 2131363529;
        public static final int riv_label = 2131363530;
        public static final int riv_mask = 2131363531;
        public static final int riv_mask_left = 2131363532;
        public static final int riv_mask_right = 2131363533;
        public static final int rl_custom_action_back = 2131363551;
        public static final int root_container = 2131363567;
        public static final int root_fl = 2131363568;
        public static final int root_view = 2131363570;
        public static final int scan_title = 2131363616;
        public static final int seekBar = 2131363661;
        public static final int shadow = 2131363687;
        public static final int share = 2131363688;
        public static final int share_group = 2131363689;
        public static final int splite = 2131363735;
        public static final int spaceView = 2131363719;
        public static final int start = 2131363744;
        public static final int swipe = 2131363788;
        public static final int tag_container = 2131363822;
        public static final int tag_is_immersive = 2131363829;
        public static final int tb_tag = 2131363845;
        public static final int text1 = 2131363847;
        public static final int text2 = 2131363848;
        public static final int text_divider_permissions = 2131363858;
        public static final int text_divider_privacy = 2131363859;
        public static final int text_divider_version = 2131363860;
        public static final int text_like = 2131363865;
        public static final int text_share = 2131363871;
        public static final int timer_layout = 2131363889;
        public static final int title = 2131363894;
        public static final int titleLayout = 2131363896;
        public static final int title_view = 2131363901;
        public static final int toggle_btn = 2131363907;
        public static final int tool_bar = 2131363908;
        public static final int toolbar_full_screen = 2131363911;
        public static final int top_container = 2131363919;
        public static final int transparent_action_about = 2131363931;
        public static final int transparent_action_back_icon = 2131363932;
        public static final int transparent_action_bar = 2131363933;
        public static final int transparent_action_title = 2131363934;
        public static final int true_content_view = 2131363937;
        public static final int tv_application_version = 2131364019;
        public static final int tv_apply_name = 2131364020;
        public static final int tv_author = 2131364024;
        public static final int tv_author_left = 2131364025;
        public static final int tv_author_right = 2131364027;
        public static final int tv_permissions = 2131364102;
        public static final int tv_privacy = 2131364112;
        public static final int tv_publish_time = 2131364115;
        public static final int tv_source = 2131364137;
        public static final int tv_state = 2131364138;
        public static final int tv_title = 2131364154;
        public static final int tv_title_layout = 2131364159;
        public static final int tv_title_left = 2131364160;
        public static final int tv_title_right = 2131364161;
        public static final int tv_version = 2131364169;
        public static final int tv_video_duration = 2131364170;
        public static final int tv_video_watch_count = 2131364171;
        public static final int txTitle = 2131364184;
        public static final int video_bg = 2131364219;
        public static final int video_content = 2131364221;
        public static final int video_view = 2131364224;
        public static final int view_dot = 2131364236;
        public static final int web_container = 2131364264;
        public static final int web_view = 2131364267;
        public static final int web_view_wrapper = 2131364268;

        private id() {
        }
    }

    public static final class integer {
        public static final int font_weight_demi_400 = 2131427339;
        public static final int font_weight_demi_500 = 2131427340;
        public static final int font_weight_demi_bold = 2131427341;
        public static final int magic_device_type = 2131427456;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_feed_video_detail_list = 2131558439;
        public static final int activity_feed_web_view = 2131558440;
        public static final int activity_little_video_detail = 2131558444;
        public static final int activity_little_video_list = 2131558445;
        public static final int activity_mix_video_detail = 2131558448;
        public static final int activity_news_detail = 2131558449;
        public static final int activity_user_interest_tags = 2131558459;
        public static final int animator_hot = 2131558474;
        public static final int feed_news_full_screen_layout = 2131558558;
        public static final int feed_video_full_screen_layout = 2131558559;
        public static final int feed_video_state_layer = 2131558560;
        public static final int feed_video_ui_layer = 2131558561;
        public static final int fragment_little_video_list = 2131558572;
        public static final int hw_swipe_refresh_headview_layout = 2131558686;
        public static final int hwbottomsheet = 2131558688;
        public static final int hwpopupwindow_view = 2131558787;
        public static final int item_ad_big_cover = 2131558862;
        public static final int item_ad_big_cover_short = 2131558863;
        public static final int item_ad_little_cover = 2131558864;
        public static final int item_ad_little_video_detail = 2131558865;
        public static final int item_ad_three_cover = 2131558866;
        public static final int item_ad_video = 2131558867;
        public static final int item_ad_video_list = 2131558868;
        public static final int item_big_cover = 2131558908;
        public static final int item_double_cover_card_list = 2131558919;
        public static final int item_feed_back = 2131558921;
        public static final int item_feed_video_detail_list = 2131558924;
        public static final int item_interest_tags = 2131558949;
        public static final int item_interest_tags_header = 2131558950;
        public static final int item_interest_tags_title = 2131558951;
        public static final int item_little_video_card = 2131558953;
        public static final int item_little_video_card_list = 2131558954;
        public static final int item_little_video_detail = 2131558955;
        public static final int item_load_more_footer_layout = 2131558957;
        public static final int item_mix_video = 2131558967;
        public static final int item_related_title = 2131558978;
        public static final int item_right_cover = 2131558989;
        public static final int item_six_elements = 2131559036;
        public static final int item_three_cover = 2131559040;
        public static final int item_video_list = 2131559050;
        public static final int item_vital_news = 2131559051;
        public static final int item_web_news_title = 2131559053;
        public static final int layer_little_video_loading = 2131559057;
        public static final int layer_little_video_play_error = 2131559058;
        public static final int layout_expand_textview = 2131559076;
        public static final int layout_little_video_play_error = 2131559082;
        public static final int layout_user_interest_tags_dialog = 2131559096;
        public static final int little_video_bar = 2131559099;
        public static final int mix_media_player_seekbar = 2131559125;
        public static final int vevod_media_player_seekbar = 2131559257;
        public static final int vevod_pause_layer = 2131559258;
        public static final int vevod_progress_layer = 2131559259;
        public static final int view_custom_action_bar = 2131559260;
        public static final int view_mix_video_list = 2131559262;
        public static final int view_transparent_action_bar = 2131559263;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int feed_like_shadow_d = 2131755014;
        public static final int feed_like_shadow_s = 2131755015;
        public static final int feed_pause_bg = 2131755016;
        public static final int feed_play_bg = 2131755017;
        public static final int feed_share_shadow = 2131755018;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int net_request_refresh_success = 2131820555;
        public static final int read_or_watch_count = 2131820556;

        private plurals() {
        }
    }

    public static final class string {
        public static final int at = 2131951929;
        public static final int channel_category_title_choice = 2131951977;
        public static final int child_dialog_content_new = 2131951982;
        public static final int child_dialog_parent_control_hint_minor_mode = 2131951983;
        public static final int child_dialog_parent_control_hint_new = 2131951984;
        public static final int child_dialog_positive_button_content = 2131951985;
        public static final int common_empty_data_error_text = 2131951997;
        public static final int common_loading = 2131952013;
        public static final int common_network_disconnected = 2131952016;
        public static final int common_network_setting = 2131952017;
        public static final int common_server_disconnected = 2131952020;
        public static final int common_server_screen_disconnected = 2131952021;
        public static final int common_set_network = 2131952022;
        public static final int common_view_other_btn = 2131952025;
        public static final int date_day_before_yesterday = 2131952071;
        public static final int date_days = 2131952072;
        public static final int date_format_iso = 2131952073;
        public static final int date_format_only_day = 2131952074;
        public static final int date_format_only_day_cn = 2131952075;
        public static final int date_hours = 2131952076;
        public static final int date_minute = 2131952077;
        public static final int date_recently = 2131952078;
        public static final int date_yesterday = 2131952079;
        public static final int feed_advertisement = 2131952194;
        public static final int feed_application_version = 2131952195;
        public static final int feed_goto_launcher_settings_tips = 2131952201;
        public static final int feed_info_flow_tips = 2131952202;
        public static final int feed_info_flow_title = 2131952203;
        public static final int feed_interest_button_save_text = 2131952204;
        public static final int feed_interest_preference_setting_success = 2131952205;
        public static final int feed_interest_reading_title = 2131952206;
        public static final int feed_interest_recommend_tags_des = 2131952207;
        public static final int feed_interest_recommendation_content_des = 2131952208;
        public static final int feed_interest_select_tags_des = 2131952209;
        public static final int feed_interest_tags_start_explore = 2131952210;
        public static final int feed_like = 2131952211;
        public static final int feed_not_supported = 2131952212;
        public static final int feed_notification_dialog_confirm = 2131952213;
        public static final int feed_notification_dialog_message = 2131952214;
        public static final int feed_notification_dialog_title = 2131952215;
        public static final int feed_open_info_flow_button = 2131952216;
        public static final int feed_permissions = 2131952217;
        public static final int feed_privacy = 2131952218;
        public static final int feed_pull_up_to_view_more_content = 2131952219;
        public static final int feed_recommend_next = 2131952221;
        public static final int feed_release_to_more = 2131952222;
        public static final int feed_set_launcher_settings_button = 2131952223;
        public static final int feed_settings = 2131952224;
        public static final int feed_skits_watch_now = 2131952225;
        public static final int feed_slide_left_to_more = 2131952226;
        public static final int feed_slide_right_to_more = 2131952227;
        public static final int feed_source = 2131952228;
        public static final int feed_toast_no_network = 2131952229;
        public static final int feed_video = 2131952230;
        public static final int feed_video_multi_window_not_support_full_screen = 2131952231;
        public static final int feed_web_news_title = 2131952236;
        public static final int feed_your_feedback_has_been_received = 2131952237;
        public static final int feedback_cancel = 2131952238;
        public static final int feedback_choose_reason_complaint = 2131952239;
        public static final int feedback_choose_reason_not_interested = 2131952240;
        public static final int feedback_choose_reason_not_look = 2131952241;
        public static final int feedback_complaint = 2131952242;
        public static final int feedback_complaint_default_exaggerate = 2131952243;
        public static final int feedback_complaint_default_inaccurate = 2131952244;
        public static final int feedback_complaint_default_poor_quality = 2131952245;
        public static final int feedback_complaint_default_repeat = 2131952246;
        public static final int feedback_complaint_default_vulgar = 2131952247;
        public static final int feedback_dislike_default_content = 2131952249;
        public static final int feedback_not_interested = 2131952251;
        public static final int feedback_not_look = 2131952252;
        public static final int feedback_poor_quality = 2131952253;
        public static final int feedback_share = 2131952254;
        public static final int feedback_toast = 2131952255;
        public static final int hiboard_service_change_another_honor_account = 2131952281;
        public static final int interest_tags_hot = 2131952318;
        public static final int interest_tags_more = 2131952319;
        public static final int little_video_invalidate = 2131952327;
        public static final int little_video_play_error = 2131952328;
        public static final int little_video_title = 2131952329;
        public static final int loading_failed_click_retry = 2131952330;
        public static final int loading_failed_please_retry = 2131952331;
        public static final int mobile_traffic_remind = 2131952417;
        public static final int net_request_refresh_fail = 2131952492;
        public static final int no_more_hint = 2131952496;
        public static final int no_more_services = 2131952497;
        public static final int read_or_watch_count_unit_million = 2131952580;
        public static final int read_or_watch_count_unit_thousand = 2131952581;
        public static final int read_or_watch_count_unit_wan = 2131952582;
        public static final int related_fail_text = 2131952592;
        public static final int related_reading_text = 2131952593;
        public static final int related_text = 2131952594;
        public static final int third_jump_dialog_content = 2131952833;
        public static final int third_party_disclaimer = 2131952834;
        public static final int third_party_disclaimer_content = 2131952835;
        public static final int third_party_jump_dialog_agree = 2131952836;
        public static final int third_party_jump_dialog_title = 2131952837;
        public static final int toast_share_invalidate = 2131952865;
        public static final int web_more_text = 2131952930;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132017431;
        public static final int BottomSheetTheme = 2132017434;
        public static final int CustomizeDownloadButton = 2132017439;
        public static final int Platform_MaterialComponents = 2132017537;
        public static final int Platform_MaterialComponents_Dialog = 2132017538;
        public static final int Platform_MaterialComponents_Light = 2132017539;
        public static final int Platform_MaterialComponents_Light_Dialog = 2132017540;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132017714;
        public static final int TextAppearance_Design_Counter = 2132017715;
        public static final int TextAppearance_Design_HelperText = 2132017718;
        public static final int TextAppearance_Design_Hint = 2132017719;
        public static final int TextAppearance_MaterialComponents_Body1 = 2132017762;
        public static final int TextAppearance_MaterialComponents_Body2 = 2132017763;
        public static final int TextAppearance_MaterialComponents_Button = 2132017764;
        public static final int TextAppearance_MaterialComponents_Caption = 2132017765;
        public static final int TextAppearance_MaterialComponents_Headline1 = 2132017767;
        public static final int TextAppearance_MaterialComponents_Headline2 = 2132017768;
        public static final int TextAppearance_MaterialComponents_Headline3 = 2132017769;
        public static final int TextAppearance_MaterialComponents_Headline4 = 2132017770;
        public static final int TextAppearance_MaterialComponents_Headline5 = 2132017771;
        public static final int TextAppearance_MaterialComponents_Headline6 = 2132017772;
        public static final int TextAppearance_MaterialComponents_Overline = 2132017773;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132017774;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132017775;
        public static final int ThemeOverlay_MaterialComponents = 2132017996;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132017997;
        public static final int ThemeOverlay_MaterialComponents_Dark = 2132018008;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132018009;
        public static final int ThemeOverlay_MaterialComponents_Light = 2132018014;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132018025;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132018026;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132018027;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132018028;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132018029;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132018696;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132018697;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132018698;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132018699;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] HonorVideoView;
        public static final int HonorVideoView_videoAspectRatio = 0;
        public static final int[] HwExpandableTextView;
        public static final int HwExpandableTextView_largeScreenPadding = 0;
        public static final int[] NestedFrameLayout;
        public static final int NestedFrameLayout_allowScrollWithNoneChild = 0;
        public static final int[] RoundedImageView;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 1;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 3;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_ratio = 10;
        public static final int RoundedImageView_riv_tile_mode = 11;
        public static final int RoundedImageView_riv_tile_mode_x = 12;
        public static final int RoundedImageView_riv_tile_mode_y = 13;
        public static final int[] ShadowTextView;
        public static final int ShadowTextView_dx = 0;
        public static final int ShadowTextView_dy = 1;
        public static final int ShadowTextView_radius = 2;
        public static final int ShadowTextView_shadowColor = 3;
        public static final int[] WarpLinearLayout;
        public static final int WarpLinearLayout_SCgravity = 0;
        public static final int WarpLinearLayout_equalPolicy = 1;
        public static final int WarpLinearLayout_horizontal_Space = 2;
        public static final int WarpLinearLayout_isFull = 3;
        public static final int WarpLinearLayout_maxColumns = 4;
        public static final int WarpLinearLayout_maxLines = 5;
        public static final int WarpLinearLayout_vertical_Space = 6;

        static {
            HonorVideoView = new int[]{2130970655};
            HwExpandableTextView = new int[]{2130969867};
            NestedFrameLayout = new int[]{2130968640};

            RoundedImageView = new int[]{
                    android.R.attr.scaleType,
                    2130970268,
                    2130970269,
                    2130970270,
                    2130970271,
                    2130970272,
                    2130970273,
                    2130970274,
                    2130970275,
                    2130970276,
                    2130970277,
                    2130970278,
                    2130970279,
                    2130970280
            };
            ShadowTextView = new int[]{2130969051, 2130969052, 2130970247, 2130970315};
            WarpLinearLayout = new int[]{2130968577, 2130969080, 2130969495, 2130969808, 2130970071, 2130970075,
                    2130970654};
        }

        private styleable() {
        }
    }

}
