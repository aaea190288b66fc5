package com.ry.movie;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
    }
    public static final class array {
        public static final int date=0x7f090000;
    }
    public static final class attr {
        public static final int border_color=0x7f010014;
        public static final int border_width=0x7f010013;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        public static final int all_theme=0x7f0a0000;
        public static final int app_bg=0x7f0a000d;
        public static final int background=0x7f0a0005;
        public static final int background_color=0x7f0a0013;
        public static final int black=0x7f0a000c;
        public static final int bottom_btn_selected=0x7f0a000b;
        public static final int fuxk_base_divide_line_color=0x7f0a0016;
        public static final int fuxk_settle_black_mark=0x7f0a0015;
        public static final int gplus_color_1=0x7f0a0001;
        public static final int gplus_color_2=0x7f0a0002;
        public static final int gplus_color_3=0x7f0a0003;
        public static final int gplus_color_4=0x7f0a0004;
        public static final int second_color=0x7f0a0007;
        public static final int tab_item_default=0x7f0a000f;
        public static final int tab_item_selected=0x7f0a0010;
        public static final int tab_text_default=0x7f0a0012;
        public static final int tab_text_selected=0x7f0a0011;
        public static final int text_color_content=0x7f0a0008;
        public static final int text_color_gray=0x7f0a000a;
        public static final int text_color_title=0x7f0a0009;
        public static final int theme_color=0x7f0a0006;
        public static final int title_text_color=0x7f0a0014;
        public static final int white=0x7f0a000e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080005;
        public static final int activity_vertical_margin=0x7f080006;
        public static final int header_footer_left_right_padding=0x7f080003;
        public static final int header_footer_top_bottom_padding=0x7f080004;
        public static final int indicator_corner_radius=0x7f080001;
        public static final int indicator_internal_padding=0x7f080002;
        public static final int indicator_right_padding=0x7f080000;
    }
    public static final class drawable {
        public static final int aa=0x7f020000;
        public static final int act_normal=0x7f020001;
        public static final int act_press=0x7f020002;
        public static final int animedemo=0x7f020003;
        public static final int b2=0x7f020004;
        public static final int ba=0x7f020005;
        public static final int bankground=0x7f020006;
        public static final int blue_selected=0x7f020007;
        public static final int bottom_tab_bg=0x7f020008;
        public static final int btn_qq_def=0x7f020009;
        public static final int btn_sina_def=0x7f02000a;
        public static final int btn_wx_def=0x7f02000b;
        public static final int button=0x7f02000c;
        public static final int button_select=0x7f02000d;
        public static final int button_two=0x7f02000e;
        public static final int call_n=0x7f02000f;
        public static final int checkbox=0x7f020010;
        public static final int chi1=0x7f020011;
        public static final int chi2=0x7f020012;
        public static final int dangdajing2=0x7f020013;
        public static final int date=0x7f020014;
        public static final int default_ptr_flip=0x7f020015;
        public static final int default_ptr_rotate=0x7f020016;
        public static final int delicious=0x7f020017;
        public static final int dian=0x7f020018;
        public static final int dingwei1=0x7f020019;
        public static final int dingwei2=0x7f02001a;
        public static final int display=0x7f02001b;
        public static final int down=0x7f02001c;
        public static final int emotionstore_progresscancelbtn=0x7f02001d;
        public static final int fangdajing1=0x7f02001e;
        public static final int file_image=0x7f02001f;
        public static final int govaffairs2=0x7f020020;
        public static final int govaffairs_press2=0x7f020021;
        public static final int head=0x7f020022;
        public static final int home2=0x7f020023;
        public static final int home_btn_bg_d=0x7f020024;
        public static final int home_btn_bg_n=0x7f020025;
        public static final int home_btn_bg_s=0x7f020026;
        public static final int home_press2=0x7f020027;
        public static final int hot=0x7f020028;
        public static final int ic_keyboard_arrow_left=0x7f020029;
        public static final int ic_keyboard_arrow_right=0x7f02002a;
        public static final int ic_launcher=0x7f02002b;
        public static final int icon0=0x7f02002c;
        public static final int icon1=0x7f02002d;
        public static final int icon2=0x7f02002e;
        public static final int icon3=0x7f02002f;
        public static final int icon4=0x7f020030;
        public static final int icon5=0x7f020031;
        public static final int icon6=0x7f020032;
        public static final int icon7=0x7f020033;
        public static final int icon8=0x7f020034;
        public static final int icon9=0x7f020035;
        public static final int icon_function=0x7f020036;
        public static final int icon_govaffairs=0x7f020037;
        public static final int icon_i=0x7f020038;
        public static final int icon_newscenter=0x7f020039;
        public static final int icon_setting=0x7f02003a;
        public static final int icon_smartservice=0x7f02003b;
        public static final int indicator_arrow=0x7f02003c;
        public static final int indicator_bg_bottom=0x7f02003d;
        public static final int indicator_bg_top=0x7f02003e;
        public static final int login_pwd=0x7f02003f;
        public static final int login_user=0x7f020040;
        public static final int logo=0x7f020041;
        public static final int logo2=0x7f020042;
        public static final int menu_bg1=0x7f020043;
        public static final int more_normal=0x7f020044;
        public static final int more_press=0x7f020045;
        public static final int movie1=0x7f020046;
        public static final int movie2=0x7f020047;
        public static final int new1=0x7f020048;
        public static final int new2=0x7f020049;
        public static final int newscenter2=0x7f02004a;
        public static final int newscenter_press2=0x7f02004b;
        public static final int pre_=0x7f02004c;
        public static final int pre_down_=0x7f02004d;
        public static final int progress_1=0x7f02004e;
        public static final int progress_2=0x7f02004f;
        public static final int progress_3=0x7f020050;
        public static final int progress_4=0x7f020051;
        public static final int progress_5=0x7f020052;
        public static final int progress_6=0x7f020053;
        public static final int progress_7=0x7f020054;
        public static final int progress_8=0x7f020055;
        public static final int ry1=0x7f020056;
        public static final int se_dir_btn=0x7f020057;
        public static final int se_dir_btn_down=0x7f020058;
        public static final int search2=0x7f020059;
        public static final int search_bar_edit_normal=0x7f02005a;
        public static final int search_bar_edit_pressed=0x7f02005b;
        public static final int search_bar_edit_selector=0x7f02005c;
        public static final int search_bar_icon_normal=0x7f02005d;
        public static final int seeshow=0x7f02005e;
        public static final int set1=0x7f02005f;
        public static final int set2=0x7f020060;
        public static final int setting2=0x7f020061;
        public static final int setting_press2=0x7f020062;
        public static final int shadow=0x7f020063;
        public static final int shoucang_normal=0x7f020064;
        public static final int shoucang_press=0x7f020065;
        public static final int shouccang11=0x7f020066;
        public static final int shouccang22=0x7f020067;
        public static final int show_head_toast_bg=0x7f020068;
        public static final int sidebar_background=0x7f020069;
        public static final int smartservice2=0x7f02006a;
        public static final int smartservice_press2=0x7f02006b;
        public static final int task_delete_on=0x7f02006c;
        public static final int toast=0x7f02006d;
        public static final int tuijian_normal=0x7f02006e;
        public static final int tuijian_press=0x7f02006f;
        public static final int user=0x7f020070;
        public static final int watchmovie=0x7f020071;
        public static final int wo1=0x7f020072;
        public static final int wo2=0x7f020073;
        public static final int yhmdoubi=0x7f020074;
        public static final int yuan=0x7f020075;
        public static final int zhuye1=0x7f020076;
        public static final int zhuye2=0x7f020077;
    }
    public static final class id {
        public static final int action_settings=0x7f070051;
        public static final int bmapView=0x7f07001d;
        public static final int both=0x7f070003;
        public static final int btnSearch=0x7f07004b;
        public static final int catalog=0x7f07003e;
        public static final int chapterName=0x7f070050;
        public static final int country_lvcountry=0x7f070017;
        public static final int dialog=0x7f070018;
        public static final int disabled=0x7f070000;
        public static final int etSearch=0x7f07004e;
        public static final int filter_edit=0x7f070016;
        public static final int fl=0x7f07003d;
        public static final int fl_inner=0x7f070045;
        public static final int flip=0x7f070008;
        public static final int framelayout=0x7f07001a;
        public static final int gallery=0x7f070024;
        public static final int gridview=0x7f070009;
        public static final int gv=0x7f07003f;
        public static final int head=0x7f07003b;
        public static final int head1=0x7f07001b;
        public static final int ivDeleteText=0x7f07004f;
        public static final int iv_call=0x7f070022;
        public static final int iv_dingwei=0x7f070021;
        public static final int iv_main=0x7f07000e;
        public static final int iv_me=0x7f070014;
        public static final int iv_movie_image=0x7f07002e;
        public static final int iv_nearCinema=0x7f070010;
        public static final int iv_nearFood=0x7f070012;
        public static final int iv_poster=0x7f070038;
        public static final int iv_touxiang=0x7f07002c;
        public static final int ll_bottom=0x7f07000c;
        public static final int ll_left=0x7f07004d;
        public static final int ll_main=0x7f07000d;
        public static final int ll_me=0x7f070013;
        public static final int ll_near=0x7f07000f;
        public static final int ll_nearFood=0x7f070011;
        public static final int loading=0x7f07003a;
        public static final int lv=0x7f07001f;
        public static final int lv_movie=0x7f070040;
        public static final int main_content=0x7f070015;
        public static final int main_fl=0x7f07003c;
        public static final int manualOnly=0x7f070004;
        public static final int movie_name=0x7f070039;
        public static final int pullDownFromTop=0x7f070005;
        public static final int pullFromEnd=0x7f070002;
        public static final int pullFromStart=0x7f070001;
        public static final int pullUpFromBottom=0x7f070006;
        public static final int pull_to_refresh_image=0x7f070046;
        public static final int pull_to_refresh_progress=0x7f070047;
        public static final int pull_to_refresh_sub_text=0x7f070049;
        public static final int pull_to_refresh_text=0x7f070048;
        public static final int qqlogin=0x7f07002b;
        public static final int rlSearchFrameDelete=0x7f07004c;
        public static final int rotate=0x7f070007;
        public static final int scrollView=0x7f07001e;
        public static final int scrollview=0x7f07000b;
        public static final int sidrbar=0x7f070019;
        public static final int title=0x7f07002f;
        public static final int top=0x7f07004a;
        public static final int tv_address=0x7f070023;
        public static final int tv_bianju=0x7f070033;
        public static final int tv_diqu=0x7f070032;
        public static final int tv_fen=0x7f070030;
        public static final int tv_hall=0x7f070027;
        public static final int tv_juli=0x7f070042;
        public static final int tv_language=0x7f070029;
        public static final int tv_luxian=0x7f070043;
        public static final int tv_movie_name=0x7f070025;
        public static final int tv_name=0x7f070020;
        public static final int tv_near_address=0x7f070044;
        public static final int tv_near_canemaName=0x7f070041;
        public static final int tv_price=0x7f07002a;
        public static final int tv_shichang=0x7f070034;
        public static final int tv_start_time=0x7f070026;
        public static final int tv_time=0x7f070036;
        public static final int tv_time_value=0x7f070037;
        public static final int tv_type=0x7f070028;
        public static final int tv_type_value=0x7f070035;
        public static final int tv_yanyuanliebiao=0x7f070031;
        public static final int username=0x7f07002d;
        public static final int webview=0x7f07000a;
        public static final int wv=0x7f07001c;
    }
    public static final class layout {
        public static final int activity_bottom=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_webview=0x7f030002;
        public static final int baidu_map_view=0x7f030003;
        public static final int baidu_map_view2=0x7f030004;
        public static final int fragment_cinema=0x7f030005;
        public static final int fragment_cinema_detail=0x7f030006;
        public static final int fragment_hall=0x7f030007;
        public static final int fragment_login=0x7f030008;
        public static final int fragment_me=0x7f030009;
        public static final int fragment_movie_detail=0x7f03000a;
        public static final int fragment_search_movie=0x7f03000b;
        public static final int grid_item=0x7f03000c;
        public static final int head=0x7f03000d;
        public static final int hot_movie=0x7f03000e;
        public static final int item=0x7f03000f;
        public static final int list_view=0x7f030010;
        public static final int listview_item=0x7f030011;
        public static final int load=0x7f030012;
        public static final int movie_grid=0x7f030013;
        public static final int movie_list=0x7f030014;
        public static final int near_cinema_item=0x7f030015;
        public static final int pull_to_refresh_header_horizontal=0x7f030016;
        public static final int pull_to_refresh_header_vertical=0x7f030017;
        public static final int sreachable=0x7f030018;
        public static final int toast=0x7f030019;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f050004;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f050006;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f050005;
        public static final int pull_to_refresh_pull_label=0x7f050001;
        public static final int pull_to_refresh_refreshing_label=0x7f050003;
        public static final int pull_to_refresh_release_label=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.ry.movie:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.ry.movie:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView={
            0x7f010013, 0x7f010014
        };
        public static final int CircleImageView_border_width=0;
        public static final int CircleImageView_border_color=1;
        /** Attributes that can be used with a PullToRefresh.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.ry.movie:ptrAdapterViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrAnimationStyle com.ry.movie:ptrAnimationStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawable com.ry.movie:ptrDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableBottom com.ry.movie:ptrDrawableBottom}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableEnd com.ry.movie:ptrDrawableEnd}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableStart com.ry.movie:ptrDrawableStart}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrDrawableTop com.ry.movie:ptrDrawableTop}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderBackground com.ry.movie:ptrHeaderBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.ry.movie:ptrHeaderSubTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.ry.movie:ptrHeaderTextAppearance}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrHeaderTextColor com.ry.movie:ptrHeaderTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.ry.movie:ptrListViewExtrasEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrMode com.ry.movie:ptrMode}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrOverScroll com.ry.movie:ptrOverScroll}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.ry.movie:ptrRefreshableViewBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.ry.movie:ptrRotateDrawableWhilePulling}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.ry.movie:ptrScrollingWhileRefreshingEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrShowIndicator com.ry.movie:ptrShowIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.ry.movie:ptrSubHeaderTextAppearance}</code></td><td></td></tr>
           </table>
           @see #PullToRefresh_ptrAdapterViewBackground
           @see #PullToRefresh_ptrAnimationStyle
           @see #PullToRefresh_ptrDrawable
           @see #PullToRefresh_ptrDrawableBottom
           @see #PullToRefresh_ptrDrawableEnd
           @see #PullToRefresh_ptrDrawableStart
           @see #PullToRefresh_ptrDrawableTop
           @see #PullToRefresh_ptrHeaderBackground
           @see #PullToRefresh_ptrHeaderSubTextColor
           @see #PullToRefresh_ptrHeaderTextAppearance
           @see #PullToRefresh_ptrHeaderTextColor
           @see #PullToRefresh_ptrListViewExtrasEnabled
           @see #PullToRefresh_ptrMode
           @see #PullToRefresh_ptrOverScroll
           @see #PullToRefresh_ptrRefreshableViewBackground
           @see #PullToRefresh_ptrRotateDrawableWhilePulling
           @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
           @see #PullToRefresh_ptrShowIndicator
           @see #PullToRefresh_ptrSubHeaderTextAppearance
         */
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
        public static final int PullToRefresh_ptrDrawableBottom=18;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrAdapterViewBackground=16;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrDrawableTop=17;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
    };
}
