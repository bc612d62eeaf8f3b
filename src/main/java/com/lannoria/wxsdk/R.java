package com.lannoria.wxsdk;

public final class R {
    public static final class attr {
        public static final int above_wave_color=0x7f010008;
        public static final int animDuration=0x7f010010;
        public static final int blow_wave_color=0x7f010009;
        public static final int gtv_center_color=0x7f010002;
        public static final int gtv_end_color=0x7f010003;
        public static final int gtv_gradient=0x7f010005;
        public static final int gtv_start_color=0x7f010001;
        public static final int gtv_stroke_color=0x7f010000;
        public static final int gtv_stroke_width=0x7f010004;
        public static final int padding=0x7f01000f;
        public static final int progress=0x7f01000a;
        public static final int scrollDuration=0x7f010011;
        public static final int strokeGradientTextViewStyle=0x7f010007;
        public static final int textColor=0x7f010012;
        public static final int textSize=0x7f01000e;
        public static final int waveViewStyle=0x7f010006;
        public static final int wave_height=0x7f01000c;
        public static final int wave_hz=0x7f01000d;
        public static final int wave_length=0x7f01000b;
    }
    public static final class color {
        public static final int cy_btn_gray=0x7f090001;
        public static final int cy_btn_gray_pressed=0x7f090002;
        public static final int cy_btn_green=0x7f090003;
        public static final int cy_btn_green_disabled=0x7f090004;
        public static final int cy_btn_green_pressed=0x7f090005;
        public static final int cy_yellow=0x7f090006;
        public static final int cy_yellow2=0x7f090007;
        public static final int cydt_white=0x7f090008;
    }
    public static final class dimen {
        public static final int cy_btn_rounded_corner_radius=0x7f0a0000;
        public static final int cy_standard_80dp=0x7f0a0001;
        public static final int cy_text_size_24=0x7f0a0002;
        public static final int cy_text_size_30=0x7f0a0003;
        public static final int cy_text_size_34=0x7f0a0004;
        public static final int cysdk_content_edite_width=0x7f0a0005;
    }
    public static final class drawable {
        public static final int cy_bg_dialog=0x7f020011;
        public static final int cy_bg_dialog_top=0x7f020012;
        public static final int cy_bg_pay_tips=0x7f020014;
        public static final int cy_btn_dialog_green_big_normal=0x7f020017;
        public static final int cy_btn_dialog_green_big_pressed=0x7f020018;
        public static final int cy_btn_dialog_green_normal=0x7f020019;
        public static final int cy_btn_dialog_green_pressed=0x7f02001a;
        public static final int cy_btn_dialog_negative=0x7f02001b;
        public static final int cy_btn_dialog_neutral=0x7f02001c;
        public static final int cy_btn_dialog_positive=0x7f02001d;
        public static final int cy_btn_dialog_yellow_normal=0x7f02001e;
        public static final int cy_btn_dialog_yellow_pressed=0x7f02001f;
        public static final int cy_btn_gray_rounded=0x7f020026;
        public static final int cy_btn_green_rounded=0x7f020027;
        public static final int cy_ic_dialog_finish=0x7f02003f;
        public static final int cy_ic_dialog_finish_green=0x7f020041;
        public static final int cy_ic_dialog_finish_normal=0x7f020042;
        public static final int cy_ic_dialog_finish_pressed=0x7f020043;
        public static final int cy_ic_frindegroup=0x7f020044;
        public static final int cy_ic_pay_tips=0x7f020048;
        public static final int cy_ic_qq=0x7f020049;
        public static final int cy_ic_qzone=0x7f02004a;
        public static final int cy_ic_sina=0x7f02004b;
        public static final int cy_ic_weixin=0x7f02004e;
        public static final int cy_progress_center=0x7f020052;
        public static final int cy_progress_center_skin1=0x7f020053;
        public static final int cy_progress_circle=0x7f020054;
        public static final int cy_progress_circle_skin1=0x7f020055;
        public static final int cy_progress_diandian1=0x7f020056;
        public static final int cy_progress_diandian2=0x7f020057;
        public static final int cy_progress_diandian3=0x7f020058;
        public static final int cy_progress_round_anim=0x7f020059;
        public static final int cy_progress_round_anim_skin1=0x7f02005a;
        public static final int cy_progress_skin1_diandian1=0x7f02005b;
        public static final int cy_progress_skin1_diandian2=0x7f02005c;
        public static final int cy_progress_skin1_diandian3=0x7f02005d;
        public static final int cy_progress_text_bg=0x7f02005e;
        public static final int cy_progress_text_bg_skin1=0x7f02005f;
        public static final int cy_progress_text_loading=0x7f020060;
        public static final int cy_progress_text_loading_skin1=0x7f020061;
        public static final int cy_progress_text_pic=0x7f020062;
        public static final int cy_progress_text_pic_skin1=0x7f020063;
        public static final int cy_qrcode=0x7f020064;
        public static final int ic_share=0x7f02006b;
    }
    public static final class id {
        public static final int alertTitle=0x7f0b001f;
        public static final int astv_tips=0x7f0b0047;
        public static final int button0=0x7f0b0033;
        public static final int button1=0x7f0b0028;
        public static final int button2=0x7f0b0029;
        public static final int button3=0x7f0b002a;
        public static final int buttonPanel=0x7f0b0027;
        public static final int buttonPanel1=0x7f0b0032;
        public static final int content=0x7f0b002f;
        public static final int contentPanel=0x7f0b0022;
        public static final int fast=0x7f0b000a;
        public static final int fy_loading_circle=0x7f0b004a;
        public static final int gv_share=0x7f0b0038;
        public static final int ivFinish=0x7f0b0020;
        public static final int iv_finish=0x7f0b0031;
        public static final int iv_icon=0x7f0b0049;
        public static final int iv_loading_center=0x7f0b004c;
        public static final int iv_loading_circle=0x7f0b004b;
        public static final int iv_loading_diandian=0x7f0b004d;
        public static final int iv_progress_text=0x7f0b004e;
        public static final int large=0x7f0b0007;
        public static final int little=0x7f0b0008;
        public static final int ly_content=0x7f0b0037;
        public static final int message=0x7f0b0024;
        public static final int middle=0x7f0b0009;
        public static final int moreInfoPanel=0x7f0b0025;
        public static final int morePayType=0x7f0b0026;
        public static final int normal=0x7f0b000b;
        public static final int parentPanel=0x7f0b002e;
        public static final int scrollView=0x7f0b0023;
        public static final int slow=0x7f0b000c;
        public static final int titleDivider=0x7f0b0021;
        public static final int title_template=0x7f0b001e;
        public static final int topPanel=0x7f0b001d;
        public static final int tv_tips=0x7f0b0048;
        public static final int tv_title=0x7f0b0030;
    }
    public static final class anim {
        public static final int cy_progress_circle_anim=0x7f040000;
    }
    public static final class layout {
        public static final int cy_dialog=0x7f030004;
        public static final int cy_dialog_game=0x7f030006;
        public static final int cy_dialog_share=0x7f030008;
        public static final int cy_layout_pay_tips=0x7f03000c;
        public static final int cy_layout_pay_tips_portrait=0x7f03000d;
        public static final int cy_layout_share_item=0x7f03000e;
        public static final int cy_progress_dialog=0x7f03000f;
    }
    public static final class array {
        public static final int send_appdata_item=0x7f080003;
        public static final int send_emoji_item=0x7f080004;
        public static final int send_emoji_item_format=0x7f080005;
        public static final int send_img_item=0x7f080006;
        public static final int send_music_item=0x7f080007;
        public static final int send_video_item=0x7f080008;
        public static final int send_webpage_item=0x7f080009;
    }
    public static final class style {
        public static final int CYProgressDialog=0x7f070004;
        public static final int Cy_StrokeGradient_TextView1=0x7f070005;
        public static final int Cy_StrokeGradient_TextView2=0x7f070006;
        public static final int Theme_CustomTranslucent=0x7f07000b;
    }
    public static final class string {
        public static final int app_back=0x7f0d0002;
        public static final int app_cancel=0x7f0d0003;
        public static final int app_continue=0x7f0d0004;
        public static final int app_delete=0x7f0d0005;
        public static final int app_edit=0x7f0d0006;
        public static final int app_find=0x7f0d0007;
        public static final int app_finish=0x7f0d0008;
        public static final int app_name=0x7f0d0009;
        public static final int app_nextstep=0x7f0d000a;
        public static final int app_ok=0x7f0d000b;
        public static final int app_prevstep=0x7f0d000d;
        public static final int app_save=0x7f0d000e;
        public static final int app_send=0x7f0d000f;
        public static final int app_set=0x7f0d0010;
        public static final int app_share=0x7f0d0011;
        public static final int app_tip=0x7f0d0012;
        public static final int applet_seccode_fail_tip=0x7f0d0013;
        public static final int applet_seccode_tip=0x7f0d0014;
        public static final int applet_secimg_change=0x7f0d0015;
        public static final int applet_secimg_title=0x7f0d0016;
        public static final int bind_mobilePhone_fail=0x7f0d0017;
        public static final int check_timeline_supported=0x7f0d0030;
        public static final int cy_dialog_button1=0x7f0d0039;
        public static final int cy_dialog_button2=0x7f0d003a;
        public static final int cy_dialog_button3=0x7f0d003b;
        public static final int cy_dialog_title=0x7f0d003c;
        public static final int cy_exchange_tips=0x7f0d003e;
        public static final int cy_game_coin=0x7f0d003f;
        public static final int cy_network_error=0x7f0d0040;
        public static final int cy_network_parse_error=0x7f0d0041;
        public static final int cy_pay_desc_end=0x7f0d0042;
        public static final int cy_pay_desc_start=0x7f0d0043;
        public static final int cy_sdk_pay_tips=0x7f0d0044;
        public static final int cy_sms_pay_tips=0x7f0d0045;
        public static final int enter=0x7f0d0049;
        public static final int errcode_cancel=0x7f0d004a;
        public static final int errcode_deny=0x7f0d004b;
        public static final int errcode_success=0x7f0d004c;
        public static final int errcode_unknown=0x7f0d004d;
        public static final int exit_key=0x7f0d004e;
        public static final int fmt_afternoon=0x7f0d004f;
        public static final int fmt_date=0x7f0d0050;
        public static final int fmt_datetime=0x7f0d0051;
        public static final int fmt_dawn=0x7f0d0052;
        public static final int fmt_evening=0x7f0d0053;
        public static final int fmt_iap_err=0x7f0d0054;
        public static final int fmt_in60min=0x7f0d0055;
        public static final int fmt_justnow=0x7f0d0056;
        public static final int fmt_longdate=0x7f0d0057;
        public static final int fmt_longtime=0x7f0d0058;
        public static final int fmt_morning=0x7f0d0059;
        public static final int fmt_noon=0x7f0d005a;
        public static final int fmt_patime=0x7f0d005b;
        public static final int fmt_pre_yesterday=0x7f0d005c;
        public static final int get_from_wx_title=0x7f0d005d;
        public static final int get_token_from_weixin=0x7f0d005e;
        public static final int goto_send=0x7f0d005f;
        public static final int hello=0x7f0d0060;
        public static final int is_timeline=0x7f0d0068;
        public static final int launch_wx=0x7f0d0069;
        public static final int local_service_started=0x7f0d006a;
        public static final int method_alipay=0x7f0d0071;
        public static final int method_select=0x7f0d0072;
        public static final int method_wechat=0x7f0d0073;
        public static final int network_retry_message=0x7f0d008e;
        public static final int pay_more=0x7f0d008f;
        public static final int permission_dialog_message=0x7f0d0090;
        public static final int permission_dialog_title=0x7f0d0091;
        public static final int receive=0x7f0d00b9;
        public static final int reg=0x7f0d00ba;
        public static final int register_as_weixin_app_sender=0x7f0d00bb;
        public static final int send=0x7f0d00c8;
        public static final int send_appdata=0x7f0d00c9;
        public static final int send_emoji=0x7f0d00ca;
        public static final int send_img=0x7f0d00cb;
        public static final int send_img_file_not_exist=0x7f0d00cc;
        public static final int send_music=0x7f0d00cd;
        public static final int send_pic=0x7f0d00ce;
        public static final int send_text=0x7f0d00cf;
        public static final int send_text_default=0x7f0d00d0;
        public static final int send_to_wx_title=0x7f0d00d1;
        public static final int send_video=0x7f0d00d2;
        public static final int send_webpage=0x7f0d00d3;
        public static final int settings=0x7f0d00d5;
        public static final int share_appdata_to_weixin=0x7f0d00d6;
        public static final int share_music_to_weixin=0x7f0d00d7;
        public static final int share_pic_to_weixin=0x7f0d00d8;
        public static final int share_text_default=0x7f0d00d9;
        public static final int share_text_to_weixin=0x7f0d00da;
        public static final int share_url_to_weixin=0x7f0d00db;
        public static final int share_video_to_weixin=0x7f0d00dc;
        public static final int show_from_wx_tip=0x7f0d00dd;
        public static final int show_from_wx_title=0x7f0d00de;
        public static final int sms_gateway_null=0x7f0d00df;
        public static final int unregister_from_weixin=0x7f0d00e3;
        public static final int verify_password_null_tip=0x7f0d00e4;
        public static final int zg_coin_certificate_tip=0x7f0d00e8;
        public static final int zg_commit_nomsg_tip=0x7f0d00e9;
        public static final int zg_net_error_tip=0x7f0d00ea;
        public static final int zg_no_account_tip=0x7f0d00eb;
        public static final int zg_no_screen_tip=0x7f0d00ec;
        public static final int zg_phone_error=0x7f0d00ed;
    }
    public static final class styleable {
        public static final int[] StrokeGradientTextView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int StrokeGradientTextView_gtv_center_color = 2;
        public static final int StrokeGradientTextView_gtv_end_color = 3;
        public static final int StrokeGradientTextView_gtv_gradient = 5;
        public static final int StrokeGradientTextView_gtv_start_color = 1;
        public static final int StrokeGradientTextView_gtv_stroke_color = 0;
        public static final int StrokeGradientTextView_gtv_stroke_width = 4;
        public static final int[] Themes = {
            0x7f010006, 0x7f010007
        };
        public static final int Themes_strokeGradientTextViewStyle = 1;
        public static final int Themes_waveViewStyle = 0;
        public static final int[] WaveView = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int WaveView_above_wave_color = 0;
        public static final int WaveView_blow_wave_color = 1;
        public static final int WaveView_progress = 2;
        public static final int WaveView_wave_height = 4;
        public static final int WaveView_wave_hz = 5;
        public static final int WaveView_wave_length = 3;
        public static final int[] autoScrollHeight = {
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012
        };
        public static final int autoScrollHeight_animDuration = 2;
        public static final int autoScrollHeight_padding = 1;
        public static final int autoScrollHeight_scrollDuration = 3;
        public static final int autoScrollHeight_textColor = 4;
        public static final int autoScrollHeight_textSize = 0;
    };
}
