/*
 * Gives the screens one place to name their view ids: each public static final int field is set
 * from the R.id field of the same name, so code that reads ViewIds.x finds the same view as
 * R.id.x. The class has no methods and no state beyond these ints. Each initialiser names its R.id
 * field directly, so renaming or removing an id in a layout breaks the matching field here at
 * compile time.
 */
package com.app.swahilidictionary;

import com.translate.englishtoswahilidictionary.R;

/**
 * The view ids the screens look up, each the R id of the same name.
 */
public final class ViewIds {
    public static final int back_image = R.id.back_image;
    public static final int bangla_header_txt = R.id.bangla_header_txt;
    /**
     * The sentences screen's banner container; AdHooksTest expects exactly one child in it once
     * ads fill, which AdsManager's banner listener keeps by clearing the container before adding.
     */
    public static final int bannerAds = R.id.bannerAds;
    public static final int card_relative = R.id.card_relative;
    public static final int clear_img = R.id.clear_img;
    public static final int container_animation = R.id.container_animation;
    public static final int copy_qoute = R.id.copy_qoute;
    public static final int eng_hindi_txt = R.id.eng_hindi_txt;
    public static final int eng_title = R.id.eng_title;
    public static final int english_header_Txt = R.id.english_header_Txt;
    public static final int english_random_rl = R.id.english_random_rl;
    public static final int english_txt = R.id.english_txt;
    public static final int english_word = R.id.english_word;
    public static final int explain_img = R.id.explain_img;
    public static final int explain_img_speak = R.id.explain_img_speak;
    public static final int explain_txt = R.id.explain_txt;
    public static final int fav_eng_hindi_fav_more_txt = R.id.fav_eng_hindi_fav_more_txt;
    public static final int fav_hindi_eng_fav_more_txt = R.id.fav_hindi_eng_fav_more_txt;
    public static final int fav_image_0 = R.id.fav_image_0;
    public static final int fav_image_1 = R.id.fav_image_1;
    public static final int fav_square = R.id.fav_square;
    public static final int fbadsDetail = R.id.fbadsDetail;
    public static final int fbadsFav = R.id.fbadsFav;
    /**
     * With fbadsMaiUp on the next line, the pair of home banner containers; AdHooksTest expects
     * two banners between them when ads fill.
     */
    public static final int fbadsMaiMainAd = R.id.fbadsMaiMainAd;
    public static final int fbadsMaiUp = R.id.fbadsMaiUp;
    public static final int fbadsOnline = R.id.fbadsOnline;
    public static final int hindi_eng_txt = R.id.hindi_eng_txt;
    public static final int hindi_random_word = R.id.hindi_random_word;
    public static final int hindi_title = R.id.hindi_title;
    public static final int hindi_word = R.id.hindi_word;
    public static final int more_square = R.id.more_square;
    public static final int online_square = R.id.online_square;
    public static final int progressbar = R.id.progressbar;
    public static final int qoutes_txt = R.id.qoutes_txt;
    public static final int rate_square = R.id.rate_square;
    /**
     * AnimationUtils.animationV2 looks this id up as the search-results RecyclerView and
     * container_animation as the ScrollView of home content; resetAnimation does nothing unless
     * the screen has both.
     */
    public static final int recyclerview = R.id.recyclerview;
    public static final int refresh_english_word = R.id.refresh_english_word;
    public static final int refresh_hindi_word = R.id.refresh_hindi_word;
    public static final int searchEdt = R.id.searchEdt;
    public static final int search_clear_img = R.id.search_clear_img;
    /**
     * The home tile AdHooksTest clicks, expecting an interstitial dialog to show.
     */
    public static final int sentense_square = R.id.sentense_square;
    public static final int share_detailed_words = R.id.share_detailed_words;
    public static final int share_img = R.id.share_img;
    public static final int share_square = R.id.share_square;
    public static final int sq_translation = R.id.sq_translation;
    public static final int sqare_english = R.id.sqare_english;
    public static final int sqare_hindi = R.id.sqare_hindi;
    public static final int transfer_lang = R.id.transfer_lang;
    public static final int translated_ll = R.id.translated_ll;
    public static final int translated_more_sq = R.id.translated_more_sq;
    public static final int translated_rate_sq = R.id.translated_rate_sq;
    public static final int translated_txt = R.id.translated_txt;
    public static final int translated_txt_copy = R.id.translated_txt_copy;
    public static final int translated_txt_share = R.id.translated_txt_share;
    public static final int translater_ad_fav = R.id.translater_ad_fav;
    public static final int trasnlator_share_sq = R.id.trasnlator_share_sq;
    public static final int txtAdsFlow = R.id.txtAdsFlow;
    public static final int word_img = R.id.word_img;
}
