package fr.telrorix.ccddroidmc;

public final class R {
private R() {}
public static final class array {
private array() {}
public static final int reply_entries=0x7f030000;

public static final int reply_values=0x7f030001;
}
public static final class color {
private color() {}
public static final int black=0x7f06002f;

public static final int primaryColor=0x7f060301;

public static final int primaryDarkColor=0x7f060302;

public static final int primaryLightColor=0x7f060303;

public static final int primaryTextColor=0x7f060304;

public static final int purple_200=0x7f06030e;

public static final int purple_500=0x7f060312;

public static final int purple_700=0x7f060314;

public static final int secondaryColor=0x7f06032c;

public static final int secondaryDarkColor=0x7f06032d;

public static final int secondaryLightColor=0x7f06032e;

public static final int secondaryTextColor=0x7f06032f;

public static final int teal_200=0x7f06033b;

public static final int teal_700=0x7f060341;

public static final int white=0x7f06034d;
}
public static final class dimen {
private dimen() {}
public static final int activity_horizontal_margin=0x7f070052;

public static final int activity_vertical_margin=0x7f070053;

public static final int origin_100dp=0x7f070239;

public static final int origin_10dp=0x7f07023a;

public static final int origin_10sp_text_size=0x7f07023b;

public static final int origin_110dp=0x7f07023c;

public static final int origin_11sp_text_size=0x7f07023d;

public static final int origin_120dp=0x7f07023e;

public static final int origin_12dp=0x7f07023f;

public static final int origin_12sp_text_size=0x7f070240;

public static final int origin_130dp=0x7f070241;

public static final int origin_13sp_text_size=0x7f070242;

public static final int origin_140dp=0x7f070243;

public static final int origin_14dp=0x7f070244;

public static final int origin_14sp_text_size=0x7f070245;

public static final int origin_15sp_text_size=0x7f070246;

public static final int origin_160dp=0x7f070247;

public static final int origin_16dp=0x7f070248;

public static final int origin_16sp_text_size=0x7f070249;

public static final int origin_17sp_text_size=0x7f07024a;

public static final int origin_180dp=0x7f07024b;

public static final int origin_18dp=0x7f07024c;

public static final int origin_18sp_text_size=0x7f07024d;

public static final int origin_1dp=0x7f07024e;

public static final int origin_200dp=0x7f07024f;

public static final int origin_20dp=0x7f070250;

public static final int origin_20sp_text_size=0x7f070251;

public static final int origin_220dp=0x7f070252;

public static final int origin_22sp_text_size=0x7f070253;

public static final int origin_24sp_text_size=0x7f070254;

public static final int origin_260dp=0x7f070255;

public static final int origin_26dp=0x7f070256;

public static final int origin_26sp_text_size=0x7f070257;

public static final int origin_2dp=0x7f070258;

public static final int origin_300dp=0x7f070259;

public static final int origin_30dp=0x7f07025a;

public static final int origin_320dp=0x7f07025b;

public static final int origin_36dp=0x7f07025c;

public static final int origin_38sp_text_size=0x7f07025d;

public static final int origin_40dp=0x7f07025e;

public static final int origin_42dp=0x7f07025f;

public static final int origin_4dp=0x7f070260;

public static final int origin_50dp=0x7f070261;

public static final int origin_60dp=0x7f070262;

public static final int origin_6dp=0x7f070263;

public static final int origin_70dp=0x7f070264;

public static final int origin_76dp=0x7f070265;

public static final int origin_8dp=0x7f070266;

public static final int origin_90dp=0x7f070267;
}
public static final class drawable {
private drawable() {}
public static final int ic_launcher_background=0x7f080068;

public static final int ic_launcher_foreground=0x7f080069;
}
public static final class id {
private id() {}
public static final int inputCode=0x7f0900ea;

public static final int layout=0x7f0900f3;

public static final int settings=0x7f090189;

public static final int text_input_layout=0x7f0901ce;
}
public static final class layout {
private layout() {}
public static final int code_activity=0x7f0c001c;

public static final int main_activity=0x7f0c0033;
}
public static final class mipmap {
private mipmap() {}
public static final int ic_launcher=0x7f0d0000;

public static final int ic_launcher_round=0x7f0d0001;
}
public static final class string {
private string() {}
public static final int app_name=0x7f0f001c;
public static final int app_version=0x7f0f001d;
public static final int device_not_register=0x7f0f002a;
public static final int error_blank=0x7f0f002b;
public static final int error_no_found=0x7f0f002d;
public static final int error_unknow=0x7f0f002e;
public static final int input_code=0x7f0f0037;
public static final int load_card_error_title=0x7f0f003a;
public static final int load_card_process=0x7f0f003b;
public static final int load_card_succes=0x7f0f003c;
public static final int load_card_title=0x7f0f003d;
public static final int new_version_available=0x7f0f0086;
public static final int new_version_available_title=0x7f0f0087;
public static final int no=0x7f0f0088;
public static final int no_params=0x7f0f0089;
public static final int no_params_tilte=0x7f0f008a;
public static final int not_supported_tag=0x7f0f008d;
public static final int open_settings=0x7f0f0090;
public static final int pref_cards_key=0x7f0f0096;
public static final int pref_cards_title=0x7f0f0097;
public static final int pref_cat_actions_key=0x7f0f0098;
public static final int pref_cat_actions_title=0x7f0f0099;
public static final int pref_cat_cards_key=0x7f0f009a;
public static final int pref_cat_cards_title=0x7f0f009b;
public static final int pref_cat_information_key=0x7f0f009c;
public static final int pref_cat_informations_title=0x7f0f009d;
public static final int pref_cat_other_key=0x7f0f009e;
public static final int pref_cat_other_title=0x7f0f009f;
public static final int pref_cat_parametres_key=0x7f0f00a0;
public static final int pref_cat_parametres_title=0x7f0f00a1;
public static final int pref_host_default_value=0x7f0f00a2;
public static final int pref_host_key=0x7f0f00a3;
public static final int pref_host_summary=0x7f0f00a4;
public static final int pref_host_title=0x7f0f00a5;
public static final int pref_imei_dialogMessage=0x7f0f00a6;
public static final int pref_imei_key=0x7f0f00a7;
public static final int pref_imei_summary=0x7f0f00a8;
public static final int pref_imei_title=0x7f0f00a9;
public static final int pref_last_sign_key=0x7f0f00aa;
public static final int pref_last_sign_summary=0x7f0f00ab;
public static final int pref_last_sign_title=0x7f0f00ac;
public static final int pref_last_sync_key=0x7f0f00ad;
public static final int pref_last_sync_summary=0x7f0f00ae;
public static final int pref_last_sync_title=0x7f0f00af;
public static final int pref_read_key=0x7f0f00b0;
public static final int pref_read_summary=0x7f0f00b1;
public static final int pref_read_title=0x7f0f00b2;
public static final int pref_sync_key=0x7f0f00b3;
public static final int pref_sync_summary=0x7f0f00b4;
public static final int pref_sync_title=0x7f0f00b5;
public static final int pref_version_key=0x7f0f00b6;
public static final int pref_version_title=0x7f0f00b7;
public static final int quit=0x7f0f00b9;
public static final int read_card_error_title=0x7f0f00ba;
public static final int read_card_process=0x7f0f00bb;
public static final int read_card_title=0x7f0f00bc;
public static final int read_card_wait_card=0x7f0f00bd;
public static final int scan_error_title=0x7f0f00be;
public static final int signature_not_found=0x7f0f00c1;
public static final int sync_commit=0x7f0f00c4;
public static final int sync_error_title=0x7f0f00c5;
public static final int sync_get_informations=0x7f0f00c6;
public static final int sync_get_sign=0x7f0f00c7;
public static final int sync_host_error=0x7f0f00c8;
public static final int sync_host_unknown_card=0x7f0f00c9;
public static final int sync_host_unknown_terminal=0x7f0f00ca;
public static final int sync_title=0x7f0f00cb;
public static final int title_activity_settings=0x7f0f00ce;
public static final int wrong_code=0x7f0f00d1;
public static final int wrong_password=0x7f0f00d2;
public static final int yes=0x7f0f00d3;
}
public static final class style {
private style() {}
public static final int Theme_Ccddroidmc=0x7f100230;
}
public static final class xml {
private xml() {}
public static final int backup_rules=0x7f120000;
public static final int data_extraction_rules=0x7f120001;
public static final int network_security_config=0x7f120002;
public static final int nfc_tech_filter=0x7f120003;
public static final int root_preferences=0x7f120004;
}
}
