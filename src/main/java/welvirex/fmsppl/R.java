package welvirex.fmsppl;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int table_composers_full_name = 0x7f030002;

    public static final int table_level_one_full_name = 0x7f030003;

    public static final int table_level_two_full_name = 0x7f030004;

    public static final int table_painters_full_name = 0x7f030005;

    public static final int table_paintings_full_name = 0x7f030006;

    public static final int table_paintings_info_one = 0x7f030007;

    public static final int table_scientists_full_name = 0x7f030008;

    public static final int table_writers_full_name = 0x7f030009;
  }

  public static final class color {
    private color() {}

    public static final int banner_background_color = 0x7f060030;

    public static final int bg = 0x7f060031;

    public static final int black = 0x7f060032;

    public static final int colorAccent = 0x7f060040;

    public static final int colorPrimaryDark = 0x7f060041;

    public static final int dark_green = 0x7f060042;

    public static final int gray_text = 0x7f060079;

    public static final int l_black = 0x7f06007c;

    public static final int m_black = 0x7f0601bb;

    public static final int orange = 0x7f06025a;

    public static final int purple_200 = 0x7f060263;

    public static final int purple_500 = 0x7f060264;

    public static final int purple_700 = 0x7f060265;

    public static final int quizPrimary = 0x7f060266;

    public static final int quiz_text_color = 0x7f060267;

    public static final int raven = 0x7f060269;

    public static final int right_answer = 0x7f06026a;

    public static final int teal_200 = 0x7f060277;

    public static final int teal_700 = 0x7f060278;

    public static final int white = 0x7f06027e;

    public static final int wrong_answer = 0x7f06027f;
  }

  public static final class dimen {
    private dimen() {}

    public static final int banner_height = 0x7f07005b;

    public static final int dp1 = 0x7f07009c;

    public static final int dp10 = 0x7f07009d;

    public static final int dp15 = 0x7f07009e;

    public static final int dp160 = 0x7f07009f;

    public static final int dp2 = 0x7f0700a0;

    public static final int dp20 = 0x7f0700a1;

    public static final int dp5 = 0x7f0700a2;

    public static final int dp50 = 0x7f0700a3;

    public static final int dp64 = 0x7f0700a4;

    public static final int dp96 = 0x7f0700a5;

    public static final int list_item_height = 0x7f0700d6;

    public static final int list_item_img_size = 0x7f0700d7;

    public static final int list_item_margin = 0x7f0700d8;

    public static final int list_item_text_main_padding = 0x7f0700d9;

    public static final int list_item_text_primary_size = 0x7f0700da;

    public static final int list_item_text_secondary_size = 0x7f0700db;

    public static final int page_title_size = 0x7f070274;

    public static final int sp14 = 0x7f070275;

    public static final int sp16 = 0x7f070276;

    public static final int sp18 = 0x7f070277;

    public static final int sp20 = 0x7f070278;

    public static final int sp24 = 0x7f070279;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg = 0x7f08008e;

    public static final int bg_circle = 0x7f08008f;

    public static final int computer = 0x7f080098;

    public static final int divider_line = 0x7f08009e;

    public static final int gradient_drawable = 0x7f0800ee;

    public static final int ic_about_us = 0x7f0800ef;

    public static final int ic_best = 0x7f0800f0;

    public static final int ic_check_circle = 0x7f0800f1;

    public static final int ic_diamond = 0x7f0800f3;

    public static final int ic_flashcards = 0x7f0800f4;

    public static final int ic_four_names = 0x7f0800f5;

    public static final int ic_four_portraits = 0x7f0800f6;

    public static final int ic_language = 0x7f0800f8;

    public static final int ic_left = 0x7f0800f9;

    public static final int ic_other_apps = 0x7f080101;

    public static final int ic_person = 0x7f080102;

    public static final int ic_person_outline = 0x7f080103;

    public static final int ic_right = 0x7f080104;

    public static final int ic_share = 0x7f080105;

    public static final int ic_table = 0x7f080106;

    public static final int ic_timer = 0x7f080107;

    public static final int img2 = 0x7f080108;

    public static final int img4 = 0x7f080109;

    public static final int pause = 0x7f080133;

    public static final int progress_bg = 0x7f080134;

    public static final int radio_btn_bg = 0x7f080135;

    public static final int radio_btn_img = 0x7f080136;

    public static final int radio_button_selector = 0x7f080137;

    public static final int select = 0x7f080138;

    public static final int timer = 0x7f08013b;

    public static final int unselect = 0x7f08013e;
  }

  public static final class id {
    private id() {}

    public static final int about_us = 0x7f0a000e;

    public static final int act_main_action = 0x7f0a0031;

    public static final int act_main_addView = 0x7f0a0032;

    public static final int action_items = 0x7f0a003f;

    public static final int action_items_flash = 0x7f0a0040;

    public static final int action_items_table = 0x7f0a0041;

    public static final int actions_add_view = 0x7f0a004a;

    public static final int btn_next = 0x7f0a0069;

    public static final int btn_previous = 0x7f0a006a;

    public static final int btn_share = 0x7f0a006b;

    public static final int btn_show = 0x7f0a006c;

    public static final int btn_skip = 0x7f0a006d;

    public static final int card_view = 0x7f0a0071;

    public static final int chance_one = 0x7f0a0079;

    public static final int chance_three = 0x7f0a007a;

    public static final int chance_two = 0x7f0a007b;

    public static final int change_language = 0x7f0a007c;

    public static final int cv_diamonds = 0x7f0a0097;

    public static final int cv_life = 0x7f0a0098;

    public static final int cv_questions = 0x7f0a0099;

    public static final int cv_text_next = 0x7f0a009a;

    public static final int cv_timer = 0x7f0a009b;

    public static final int des_addView = 0x7f0a00a2;

    public static final int full_name = 0x7f0a010b;

    public static final int full_name_divider = 0x7f0a010c;

    public static final int id_myPrayerRecycler = 0x7f0a011d;

    public static final int id_ppathCategory = 0x7f0a011e;

    public static final int item_img = 0x7f0a012c;

    public static final int item_txt = 0x7f0a012e;

    public static final int iv_pause = 0x7f0a012f;

    public static final int iv_profile = 0x7f0a0130;

    public static final int ll_layout = 0x7f0a013d;

    public static final int ll_single_choice = 0x7f0a013e;

    public static final int name = 0x7f0a017b;

    public static final int other_apps = 0x7f0a019b;

    public static final int page_msg = 0x7f0a019f;

    public static final int page_title = 0x7f0a01a0;

    public static final int person_details = 0x7f0a01ab;

    public static final int person_image = 0x7f0a01ac;

    public static final int person_img = 0x7f0a01ad;

    public static final int picture = 0x7f0a01ae;

    public static final int progressBar1 = 0x7f0a01b2;

    public static final int progressBar2 = 0x7f0a01b3;

    public static final int quiz_act_banner = 0x7f0a01b6;

    public static final int rb_four = 0x7f0a01b9;

    public static final int rb_one = 0x7f0a01ba;

    public static final int rb_three = 0x7f0a01bb;

    public static final int rb_two = 0x7f0a01bc;

    public static final int repoList = 0x7f0a01be;

    public static final int results_act_banner = 0x7f0a01bf;

    public static final int rlRight = 0x7f0a01c9;

    public static final int rl_continue = 0x7f0a01ca;

    public static final int rl_header = 0x7f0a01cb;

    public static final int rl_other_levels = 0x7f0a01cc;

    public static final int rl_try_again = 0x7f0a01cd;

    public static final int rl_watch_add = 0x7f0a01ce;

    public static final int table_act_banner = 0x7f0a020f;

    public static final int table_card = 0x7f0a0210;

    public static final int test_radio_group = 0x7f0a0220;

    public static final int time = 0x7f0a0234;

    public static final int top = 0x7f0a0239;

    public static final int tv_best = 0x7f0a0244;

    public static final int tv_continue = 0x7f0a0245;

    public static final int tv_date = 0x7f0a0246;

    public static final int tv_diamonds = 0x7f0a0247;

    public static final int tv_que_no = 0x7f0a0248;

    public static final int tv_ques_limit = 0x7f0a0249;

    public static final int tv_quiz_type = 0x7f0a024a;

    public static final int tv_result = 0x7f0a024b;

    public static final int tv_timer = 0x7f0a024c;

    public static final int tv_title_test = 0x7f0a024d;

    public static final int tv_watch_add = 0x7f0a024e;
  }

  public static final class layout {
    private layout() {}

    public static final int act_main = 0x7f0d001c;

    public static final int actions_item = 0x7f0d001d;

    public static final int activity_actions = 0x7f0d001e;

    public static final int activity_person_details = 0x7f0d001f;

    public static final int activity_quiz = 0x7f0d0020;

    public static final int activity_results = 0x7f0d0021;

    public static final int activity_table = 0x7f0d0022;

    public static final int loading_item = 0x7f0d003f;

    public static final int main_act_item = 0x7f0d0044;

    public static final int table_list_item = 0x7f0d0096;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_round = 0x7f0f0001;
  }

  public static final class raw {
    private raw() {}

    public static final int button = 0x7f110000;

    public static final int fly = 0x7f110001;

    public static final int hint = 0x7f110002;

    public static final int right = 0x7f110004;

    public static final int timer = 0x7f110005;

    public static final int win = 0x7f110006;

    public static final int wrong = 0x7f110007;
  }

  public static final class string {
    private string() {}

    public static final int About = 0x7f120000;

    public static final int Best__ = 0x7f120001;

    public static final int Composers = 0x7f120002;

    public static final int Continue = 0x7f120003;

    public static final int Easy = 0x7f120004;

    public static final int Flashcards = 0x7f120005;

    public static final int Hard = 0x7f120006;

    public static final int Language = 0x7f120007;

    public static final int Level1 = 0x7f120008;

    public static final int Level2 = 0x7f120009;

    public static final int Level3 = 0x7f12000a;

    public static final int Next = 0x7f12000b;

    public static final int Painters = 0x7f12000c;

    public static final int Paintings = 0x7f12000d;

    public static final int Promo_o = 0x7f12000e;

    public static final int Result__ = 0x7f12000f;

    public static final int Scientists = 0x7f120010;

    public static final int Sequential = 0x7f120011;

    public static final int Show_an_Answer = 0x7f120012;

    public static final int Table = 0x7f120013;

    public static final int Try_Again = 0x7f120014;

    public static final int Try_other_levels = 0x7f120015;

    public static final int Watch_video_ad = 0x7f120016;

    public static final int Writers = 0x7f120017;

    public static final int _4_Names = 0x7f120018;

    public static final int _4_Names___1_Minute = 0x7f120019;

    public static final int _4_Paintings = 0x7f12001a;

    public static final int _4_Paintings___1_Minute = 0x7f12001b;

    public static final int _4_Portraits = 0x7f12001c;

    public static final int _4_Portraits___1_Minute = 0x7f12001d;

    public static final int actions_act_banner = 0x7f120039;

    public static final int app_name = 0x7f12003b;

    public static final int detail_act_banner = 0x7f120046;

    public static final int detail_act_interstitial = 0x7f120047;

    public static final int error = 0x7f120048;

    public static final int failure_msg_debug = 0x7f120080;

    public static final int lang = 0x7f120085;

    public static final int main_act_banner = 0x7f120095;

    public static final int main_act_interstitial = 0x7f120096;

    public static final int main_ads_key = 0x7f120097;

    public static final int network_error = 0x7f1200d0;

    public static final int quiz_act_banner = 0x7f1200d6;

    public static final int results_act_banner = 0x7f1200d7;

    public static final int results_rewarded_ad = 0x7f1200d8;

    public static final int table_act_banner = 0x7f1200db;

    public static final int test_ads_key = 0x7f1200dc;
  }

  public static final class style {
    private style() {}

    public static final int Theme_FamousPeople = 0x7f13023c;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int provider_paths = 0x7f150002;
  }
}
