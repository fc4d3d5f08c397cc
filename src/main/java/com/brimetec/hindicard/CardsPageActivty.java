/*
 * Shows picture flashcards for one category, with each card carrying an image, a Hindi word, a
 * word in a second language and a sound clip. The category index comes from saved state or the
 * launching intent and then picks one row from each of four parallel tables. The next and previous
 * buttons move through that row with wrap-around, a tap on the card advances and flips it, and a
 * tap on the title opens a grid for jumping straight to a card. Every move goes through
 * setImageSound, which fills both card faces and, while sound is on, swaps the single MediaPlayer.
 * The sound toggle is saved in shared preferences, so it carries over between visits.
 */
package com.brimetec.hindicard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.hindicard.adapter.AdapterSwarVanjanImageDlg;
import com.brimetec.hindicard.setting.BitmapSetting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Extends the framework Activity directly, which gives it the managed showDialog and
 * onCreateDialog pair used for the picker; the platform marks that pair deprecated, hence the
 * suppressions below.
 */
public class CardsPageActivty extends Activity {

    private ImageView home;
    private Typeface font;
    private TextView title;
    private View rootLayout;
    private View cardFace, cardBack;
    private TextView hindiText;
    private TextView backHindiText;
    private TextView engText;
    private TextView backEngText;
    private ImageView nextButton;
    private ImageView preButton;
    private Dialog dialog;
    private Animation fadeInAnimation;
    /**
     * Latest decoded front bitmap; it and bitmap2 are replaced on every card change, each time
     * with a newly decoded object.
     */
    private Bitmap bitmap;
    /**
     * The one player for the current clip, or null when none is held. Only setImageSound creates
     * it, and only stopPlaying releases it and clears it.
     */
    private MediaPlayer mp;
    private ImageView chgImageViewPic;
    private ImageView backImageViewPic;
    private Bitmap bitmap2;
    private ImageView musicButton;
    private Typeface defaultFont;
    /**
     * Being final and set to a constant, this is a compile-time constant, which lets
     * onCreateDialog use it as a switch case label.
     */
    public final int CATEGORY_ID = 0;
    private Bitmap bmImage;
    /**
     * Starts true but is replaced in onCreate by the saved preference, whose default is also true,
     * so a first visit plays sound.
     */
    boolean soundOn = true;
    /**
     * Card position within the current category row. Every path that changes it keeps it in the
     * range 0 to row length minus 1 before calling setImageSound. It is not saved with instance
     * state, so a recreated screen starts again at card 0.
     */
    private int currentImage = 0;
    /**
     * Set once in onCreate and never changed later. It picks the title pair and the row in every
     * card table.
     */
    private int categoryIndex = 0;

    /**
     * Indexed by categoryIndex, as are the outer rows of the four card tables. All six must keep the
     * same 11 categories in the same order.
     */
    int[] titleNames = new int[]{R.string.animal_home, R.string.fruits_home, R.string.transport_home,
            R.string.shapes_home, R.string.color_home, R.string.months_home, R.string.days_home,
            R.string.body_part_home, R.string.family_home, R.string.profession_home, R.string.sports_home};

    /**
     * Second half of the title; onCreate joins the entries at the same index from both title
     * tables with a hyphen.
     */
    int[] titleLangNames = new int[]{R.string.lang_animal_home, R.string.lang_fruits_home, R.string.lang_transport_home,
            R.string.lang_shapes_home, R.string.lang_color_home, R.string.lang_months_home, R.string.lang_days_home,
            R.string.lang_body_part_home, R.string.lang_family_home, R.string.lang_profession, R.string.lang_sports};

    /**
     * The images, hindiNames, langNames and sounds tables are parallel. Each is indexed
     * [categoryIndex][currentImage], so a row must have the same length and order in all four. Adding
     * a card to one row without the others throws ArrayIndexOutOfBoundsException or shows the
     * wrong word or sound. Navigation takes the row length from images only.
     */
    int[][] images = {{R.drawable.prani_dog, R.drawable.prani_cat, R.drawable.prani_cow,
            R.drawable.prani_bear, R.drawable.prani_elephant, R.drawable.prani_fox, R.drawable.prani_goat,
            R.drawable.prani_giraffe, R.drawable.prani_horse, R.drawable.prani_lion, R.drawable.prani_mouse,
            R.drawable.prani_monkey, R.drawable.prani_pig_, R.drawable.prani_rabbit, R.drawable.prani_tiger,
            R.drawable.prani_alligator, R.drawable.prani_frog},

            {R.drawable.fruit_apple, R.drawable.fruit_banana, R.drawable.fruit_cherry, R.drawable.fruit_fig,
                    R.drawable.fruit_grapes, R.drawable.fruit_guava, R.drawable.fruit_kiwi, R.drawable.fruit_mango,
                    R.drawable.fruit_orange, R.drawable.fruit_papaya, R.drawable.fruit_pear, R.drawable.fruit_pineapple,
                    R.drawable.fruit_strawberry, R.drawable.fruit_watermelon},

            {R.drawable.vahan_bicycle, R.drawable.vahan_motorcycle, R.drawable.vahan_scooter,
                    R.drawable.car_trans, R.drawable.vahan_jeep, R.drawable.vahan_van, R.drawable.vahan_bus,
                    R.drawable.vahan_truck, R.drawable.vahan_ambulance, R.drawable.vahan_tractor,
                    R.drawable.vahan_train, R.drawable.vahan_aeroplane, R.drawable.vahan_helecopter,
                    R.drawable.vahan_rocket, R.drawable.vahan_yatch, R.drawable.vahan_ship},

            {R.drawable.akar_circle2, R.drawable.akar_squer2, R.drawable.akar_tringal2, R.drawable.akar_recangel2,
                    R.drawable.akar_cylender2, R.drawable.akar_cone, R.drawable.akar_hexagon2, R.drawable.akar_ovel2,
                    R.drawable.akar_hart2, R.drawable.akar_star2},

            {R.drawable.rang_red, R.drawable.rang_green, R.drawable.rang_blue, R.drawable.rang_black,
                    R.drawable.rang_pink, R.drawable.rang_yellow, R.drawable.rang_white, R.drawable.rang_brown,
                    R.drawable.rang_orange, R.drawable.rang_grey},

            {R.drawable.mah_janvri, R.drawable.mah_farvari, R.drawable.mah_march, R.drawable.mah_april,
                    R.drawable.mah_may, R.drawable.mah_jun, R.drawable.mah_july, R.drawable.mah_agusat,
                    R.drawable.mah_sitamber, R.drawable.mah_octomber, R.drawable.mah_novmber, R.drawable.mah_dicmber},

            {R.drawable.somwaar, R.drawable.magalwaar, R.drawable.budhawaar, R.drawable.guruwaar,
                    R.drawable.shukrawaar, R.drawable.shaniwaar, R.drawable.raviwaar},

            {R.drawable.hair, R.drawable.eyes, R.drawable.nose, R.drawable.teeth, R.drawable.tongue,
                    R.drawable.ears, R.drawable.neck, R.drawable.chest, R.drawable.stomach, R.drawable.shoulder,
                    R.drawable.elbow, R.drawable.hand, R.drawable.fingers, R.drawable.leg, R.drawable.knee,
                    R.drawable.ankle, R.drawable.foot},

            {R.drawable.maa, R.drawable.pita, R.drawable.dadi, R.drawable.dada, R.drawable.chacha,
                    R.drawable.chachi, R.drawable.bhai, R.drawable.bahan, R.drawable.beta, R.drawable.beti,
                    R.drawable.bhatija, R.drawable.bhatiji},

            {R.drawable.doctor, R.drawable.engineer, R.drawable.teacher, R.drawable.farmer, R.drawable.lawyer,
                    R.drawable.carpenter, R.drawable.police, R.drawable.fireman, R.drawable.pilot, R.drawable.nurse,
                    R.drawable.soldier, R.drawable.cobbler, R.drawable.barber, R.drawable.blacksmith, R.drawable.baker,
                    R.drawable.painter, R.drawable.magician, R.drawable.mason},

            {R.drawable.chess, R.drawable.ludo, R.drawable.table_tennis, R.drawable.badminton, R.drawable.bowling,
                    R.drawable.basket_ball, R.drawable.football, R.drawable.tennis, R.drawable.baseball, R.drawable.archery,
                    R.drawable.cricket, R.drawable.volley_ball, R.drawable.golf}};

    /**
     * Hindi word per card, shown on both faces. When the kokila font loads, those two text views
     * are drawn in it in bold.
     */
    int[][] hindiNames = {{R.string.prani_dog, R.string.prani_cat, R.string.prani_cow, R.string.prani_bear,
            R.string.prani_elephant, R.string.prani_fox, R.string.prani_goat, R.string.prani_giraffe,
            R.string.prani_horse, R.string.prani_lion, R.string.prani_mouse, R.string.prani_monkey,
            R.string.prani_pig, R.string.prani_rabbit, R.string.prani_tiger, R.string.prani_alligator, R.string.prani_frog},

            {R.string.phal_apple, R.string.phal_banana, R.string.phal_cherry, R.string.phal_fig, R.string.phal_grapes,
                    R.string.phal_guava, R.string.phal_kiwi, R.string.phal_mango, R.string.phal_orange, R.string.phal_papaya,
                    R.string.phal_pear, R.string.phal_pineapple, R.string.phal_strawberry, R.string.phal_watermelon},

            {R.string.vahan_bicycle, R.string.vahan_motorcycle, R.string.vahan_scooter, R.string.vahan_car, R.string.vahan_jeep,
                    R.string.vahan_van, R.string.vahan_bus, R.string.vahan_truck, R.string.vahan_ambulance, R.string.vahan_tractor,
                    R.string.vahan_train, R.string.vahan_aeroplane, R.string.vahan_helicopter, R.string.vahan_rocket,
                    R.string.vahan_yatch, R.string.vahan_ship},

            {R.string.akar_circle, R.string.akar_square, R.string.akar_triangle, R.string.akar_rectangle,
                    R.string.akar_cylinder, R.string.akar_cone, R.string.akar_hexagon, R.string.akar_oval,
                    R.string.akar_heart, R.string.akar_star},

            {R.string.rang_red, R.string.rang_green, R.string.rang_blue, R.string.rang_black, R.string.rang_pink,
                    R.string.rang_yellow, R.string.rang_white, R.string.rang_brown, R.string.rang_orange, R.string.rang_gray},

            {R.string.maha_january, R.string.maha_february, R.string.maha_march, R.string.maha_april,
                    R.string.maha_may, R.string.maha_june, R.string.maha_jule, R.string.maha_august,
                    R.string.maha_september, R.string.maha_october, R.string.maha_november, R.string.maha_december},

            {R.string.din_monday, R.string.din_tuesday, R.string.din_wednesday, R.string.din_thursday, R.string.din_friday,
                    R.string.din_saturday, R.string.din_sunday},

            {R.string.baal, R.string.aankhen, R.string.naak, R.string.daant, R.string.jeebh, R.string.kaan, R.string.gardan,
                    R.string.chhatee, R.string.pet, R.string.kandha, R.string.kohanee, R.string.haath, R.string.unguliyaan,
                    R.string.taang, R.string.ghutana, R.string.takhanaa, R.string.pair},

            {R.string.mataji, R.string.pitaji, R.string.dadi, R.string.dada, R.string.chacha, R.string.chachi,
                    R.string.bhai, R.string.bahan, R.string.beta, R.string.beti, R.string.bhatija, R.string.bhatiji},

            {R.string.chikitsak, R.string.abhiyanta, R.string.adhyapak, R.string.kisan, R.string.vakil, R.string.badhai,
                    R.string.pulice, R.string.agnishamak, R.string.pilot, R.string.nurse, R.string.fauji, R.string.mochee,
                    R.string.nai, R.string.lohar, R.string.baker, R.string.chitrakar, R.string.jadugar, R.string.mistri},

            {R.string.shatrang, R.string.ludoo, R.string.table_tennis, R.string.badminton, R.string.gendbaaji,
                    R.string.basket_ball, R.string.football, R.string.tennis, R.string.baseball, R.string.teerndaaji,
                    R.string.cricket, R.string.volley_ball, R.string.golf}};

    /**
     * Second-language word per card, shown on both faces in the default typeface.
     */
    int[][] langNames = {{R.string.lang_dog, R.string.lang_cat, R.string.lang_cow, R.string.lang_bear,
            R.string.lang_elephant, R.string.lang_fox, R.string.lang_goat, R.string.lang_giraffe, R.string.lang_horse,
            R.string.lang_lion, R.string.lang_mouse, R.string.lang_monkey, R.string.lang_pig, R.string.lang_rabbit,
            R.string.lang_tiger, R.string.lang_alligator, R.string.lang_frog},

            {R.string.lang_apple, R.string.lang_banana, R.string.lang_cherry, R.string.lang_fig, R.string.lang_grapes,
                    R.string.lang_guava, R.string.lang_kiwi, R.string.lang_mango, R.string.lang_orange, R.string.lang_papaya,
                    R.string.lang_pear, R.string.lang_pineapple, R.string.lang_strawberry, R.string.lang_watermelon},

            {R.string.lang_bicycle, R.string.lang_motorcycle, R.string.lang_scooter, R.string.lang_car, R.string.lang_jeep,
                    R.string.lang_van, R.string.lang_bus, R.string.lang_truck, R.string.lang_ambulance, R.string.lang_tractor,
                    R.string.lang_train, R.string.lang_aeroplane, R.string.lang_helicopter, R.string.lang_rocket,
                    R.string.lang_yatch, R.string.lang_ship},

            {R.string.lang_circle, R.string.lang_square, R.string.lang_triangle, R.string.lang_rectangle, R.string.lang_cylinder,
                    R.string.lang_cone, R.string.lang_hexagon, R.string.lang_oval, R.string.lang_heart, R.string.lang_star},

            {R.string.lang_red, R.string.lang_green, R.string.lang_blue, R.string.lang_black, R.string.lang_pink,
                    R.string.lang_yellow, R.string.lang_white, R.string.lang_brown, R.string.lang_orange, R.string.lang_gray},

            {R.string.lang_january, R.string.lang_february, R.string.lang_march, R.string.lang_april, R.string.lang_may,
                    R.string.lang_june, R.string.lang_jule, R.string.lang_august, R.string.lang_september, R.string.lang_october,
                    R.string.lang_november, R.string.lang_december},

            {R.string.lang_monday, R.string.lang_tuesday, R.string.lang_wednesday, R.string.lang_thursday, R.string.lang_friday,
                    R.string.lang_saturday, R.string.lang_sunday},

            {R.string.lang_Hair, R.string.lang_Eyes, R.string.lang_Nose, R.string.lang_Teeth, R.string.lang_Tongue,
                    R.string.lang_Ear, R.string.lang_Neck, R.string.lang_Chest, R.string.lang_Stomach, R.string.lang_Shoulder,
                    R.string.lang_Elbow, R.string.lang_Hand, R.string.lang_Fingers, R.string.lang_Leg, R.string.lang_Knee,
                    R.string.lang_Ankle, R.string.lang_Foot},

            {R.string.lang_mother, R.string.lang_father, R.string.lang_grandmother, R.string.lang_grandfather,
                    R.string.lang_uncle, R.string.lang_aunt, R.string.lang_brother, R.string.lang_sister, R.string.lang_son,
                    R.string.lang_daughter, R.string.lang_nephew, R.string.lang_niece},

            {R.string.lang_doctor, R.string.lang_engineer, R.string.lang_teacher, R.string.lang_farmer, R.string.lang_lawyer,
                    R.string.lang_carpenter, R.string.lang_police, R.string.lang_fireman, R.string.lang_pilot, R.string.lang_nurse,
                    R.string.lang_soldier, R.string.lang_cobbler, R.string.lang_barber, R.string.lang_blacksmith,
                    R.string.lang_baker, R.string.lang_painter, R.string.lang_magician, R.string.lang_mason},

            {R.string.lang_chess, R.string.lang_ludo, R.string.lang_table_tennis, R.string.lang_badminton,
                    R.string.lang_bowling, R.string.lang_basket_ball, R.string.lang_football, R.string.lang_tennis,
                    R.string.lang_baseball, R.string.lang_archery, R.string.lang_cricket, R.string.lang_volley_ball,
                    R.string.lang_golf}};


    /**
     * Raw audio clip per card, handed to MediaPlayer.create only while soundOn is true.
     */
    int[][] sounds = {{R.raw.prani_dog, R.raw.prani_cat, R.raw.prani_cow, R.raw.prani_bear, R.raw.prani_elephant,
            R.raw.prani_fox, R.raw.prani_goat, R.raw.prani_giraffe, R.raw.prani_horse, R.raw.prani_lion,
            R.raw.prani_mouse, R.raw.prani_monkey, R.raw.prani_pig, R.raw.prani_rabbit, R.raw.prani_tiger,
            R.raw.prani_alligator, R.raw.prani_frog},

            {R.raw.phal_apple, R.raw.phal_banana, R.raw.phal_cherry, R.raw.phal_fig, R.raw.phal_grape, R.raw.s1_amarud,
                    R.raw.phal_kiwi, R.raw.phal_mango, R.raw.phal_orange, R.raw.phal_papaya, R.raw.phal_pear,
                    R.raw.phal_pineapple, R.raw.phal_strawberry, R.raw.phal_watermelon},

            {R.raw.vahan_bicycle, R.raw.vahan_motorcycle, R.raw.vahan_scooter, R.raw.vahan_car, R.raw.vahan_jeep,
                    R.raw.vahan_van, R.raw.vahan_bus, R.raw.vahan_truck, R.raw.vahan_ambulance, R.raw.vahan_tractor,
                    R.raw.vahan_train, R.raw.vahan_aeroplane, R.raw.h3__helicopter, R.raw.vahan_roket, R.raw.vahan_yatch,
                    R.raw.vahan_ship},

            {R.raw.akar_circle, R.raw.akar_square, R.raw.akar_triangle, R.raw.akar_rectangle, R.raw.akar_cylinder,
                    R.raw.akar_cone, R.raw.akar_hexagon, R.raw.akar_oval, R.raw.akar_heart, R.raw.akar_star},

            {R.raw.rang_red, R.raw.rang_green, R.raw.rang_blue, R.raw.rang_black, R.raw.rang_pink, R.raw.rang_yellow,
                    R.raw.rang_white, R.raw.rang_brown, R.raw.rang_orange, R.raw.rang_gray},

            {R.raw.mah_january, R.raw.mah_february, R.raw.mah_march, R.raw.mah_april, R.raw.mah_may, R.raw.mah_june,
                    R.raw.mah_jule, R.raw.mah_august, R.raw.mah_september, R.raw.mah_october, R.raw.mah_november, R.raw.mah_december},

            {R.raw.din_mon, R.raw.din_tue, R.raw.din_wed, R.raw.din_thu, R.raw.din_fri, R.raw.din_sat, R.raw.din_sun},

            {R.raw.hindi_bp_baal, R.raw.hindi_bp_aankhen, R.raw.hindi_bp_naak, R.raw.hindi_bp_teeth, R.raw.hindi_bp_tongue,
                    R.raw.hindi_bp_ear, R.raw.hindi_bp_neck, R.raw.hindi_bp_chest, R.raw.hindi_bp_stomach, R.raw.hindi_bp_shoulder,
                    R.raw.hindi_bp_elbow, R.raw.hindi_bp_hand, R.raw.hindi_bp_finger, R.raw.hindi_bp_leg, R.raw.hindi_bp_knee,
                    R.raw.hindi_bp_ankle, R.raw.hindi_bp_foot},

            {R.raw.gender_mataji, R.raw.gender_pitaji, R.raw.gender_dadi, R.raw.gender_dada, R.raw.gender_chacha, R.raw.gender_chachi,
                    R.raw.gender_bhai, R.raw.gender_bahan, R.raw.gender_beta, R.raw.gender_beti, R.raw.gender_bhatija, R.raw.gender_bhatiji},

            {R.raw.hin_profe_doctor, R.raw.hin_profe_engineer, R.raw.hin_profe_teacher, R.raw.hin_profe_farmer,
                    R.raw.hin_profe_lawyer, R.raw.hin_profe_carpenter, R.raw.hin_profe_police, R.raw.hin_profe_fireman,
                    R.raw.hin_profe_pilot, R.raw.nurse, R.raw.hin_profe_soilder, R.raw.hin_profe_cobbler,
                    R.raw.hin_profe_barbar, R.raw.hin_profe_blacksmith, R.raw.baker, R.raw.hin_profe_painter,
                    R.raw.hin_profe_magician, R.raw.hin_profe_meson},

            {R.raw.hin_sport_chess, R.raw.ludo, R.raw.table_tennis, R.raw.badminton, R.raw.hin_sport_bowling,
                    R.raw.basket_ball, R.raw.football, R.raw.tennis, R.raw.base_ball, R.raw.hin_sport_archery,
                    R.raw.cricket, R.raw.volley_ball, R.raw.golf}};


    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById below, because every view lookup in this method
        // resolves against this layout.
        setContentView(R.layout.ani_num_sh_co_page);


        //loading fadein animation thoug fade_in_anim xml file
        fadeInAnimation = AnimationUtils.loadAnimation(CardsPageActivty.this, R.drawable.fade_in_anim);


        // On recreation the category saved by onSaveInstanceState under the same key wins. The
        // intent is read only on first creation.
        if (savedInstanceState != null) {
            categoryIndex = savedInstanceState.getInt("imageNumber");
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // -1 is the fallback when the key is absent, and it and any other negative value
                // become category 0. With no extras at all, the field keeps its initial 0.
                categoryIndex = extras.getInt("imageNumber", -1);
                if (categoryIndex < 0) {
                    categoryIndex = 0;
                }
            }
        }


        // Look up the AdView as a resource and load a request.
        AdView adView = this.findViewById(R.id.adView);
        // The request is built with no extra settings and loaded at once; the ad view plays no
        // part in the card logic.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        //getting front image view
        chgImageViewPic = findViewById(R.id.changeImage);

        //getting back image view
        backImageViewPic = findViewById(R.id.BackImageView);

        //getting next button view
        nextButton = findViewById(R.id.NextButton);

        //getting previous button view
        preButton = findViewById(R.id.PreButton);

        //getting home button view
        home = findViewById(R.id.HomeButton);

        //getting music button view
        musicButton = findViewById(R.id.MusicButton);

        //getting heading name of the card
        hindiText = findViewById(R.id.HindiTextView);

        //getting heading name of the card
        backHindiText = findViewById(R.id.BackHindiTextView);

        //getting heading name of the card
        engText = findViewById(R.id.EngTextView);

        //getting heading name of the card
        backEngText = findViewById(R.id.BackEngTextView);

        //getting root relativ view
        rootLayout = findViewById(R.id.RelativeLayRoot);

        //getting front card view
        cardFace = findViewById(R.id.RelativeLayoutFront);

        //getting back card view
        cardBack = findViewById(R.id.RelativeLayoutBack);

        // The title is the only view whose text depends on the category alone, so it is set once
        // here rather than in setImageSound.
        title = findViewById(R.id.TitleText);
        // categoryIndex must already be between 0 and 10 here, since it indexes titleNames and
        // titleLangNames directly. Example: index 1 gives the fruits title, a hyphen, then its
        // second-language name.
        title.setText(getString(titleNames[categoryIndex]) + "-" + getString(titleLangNames[categoryIndex]));

        // adding change image button on click listener object
        nextButton.setOnClickListener(nextButtonChangeImageListener);

        // Moves back one card; the listener below wraps from the first card to the last.
        preButton.setOnClickListener(preButtonChangeImageListener);

        // Both faces share one listener, so a tap on whichever face is showing advances the card
        // and turns it over.
        cardFace.setOnClickListener(flipChangeImageListener);

        cardBack.setOnClickListener(flipChangeImageListener);

        // Tapping the title opens the picker for the current category rather than changing the
        // category.
        title.setOnClickListener(selectDialogImageListener);

        // Typeface text defination
        try {

            // createFromAsset throws when the asset cannot be read. The catch leaves font null, so
            // the views keep the default typeface and the screen still opens.
            font = Typeface.createFromAsset(getAssets(), "fonts/kokila.ttf");
        } catch (Exception e) {

            font = null;

        }
        // Only the title and the two Hindi views take the custom font; the second-language views
        // keep the default typeface.
        if (font != null) {
            title.setTypeface(font, Typeface.BOLD);
            hindiText.setTypeface(font, Typeface.BOLD);
            backHindiText.setTypeface(font, Typeface.BOLD);
        }

        // HomeButton goes back
        home.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The fade is started, not waited for, because onBackPressed runs right after it.
                v.startAnimation(fadeInAnimation);
                // Goes through the same path as the system back key, so both end in the default
                // back handling.
                onBackPressed();
            }
        });


        // getting along data with tag name;
        soundOn = SharedPrefs.getBoolean(CardsPageActivty.this, SharedPrefs.KEY_MY_SHARED_BOOLEAN, true);

        // calling soundBtnSetting method for setting buttons of sound
        soundBtnSetting();

        // Sound on and off
        musicButton.setOnClickListener(new View.OnClickListener() {

            // Flips the stored sound flag, persists it, and then redraws the icon from the new
            // value. This keeps the icon, the field and the saved preference in step. Turning sound
            // off stops the clip that plays; the flag is checked on every card change.
            public void onClick(View v) {

                v.startAnimation(fadeInAnimation);
                // if for sound setting
                if (soundOn) {

                    soundOn = false;
                    // Stops the current clip at once instead of waiting for the next card change,
                    // which would not create a new player anyway while the flag is false.
                    stopPlaying();

                    //calling save for sound setting
                    saveSoundSetting(soundOn);

                    //again calling for sound setting button image
                    soundBtnSetting();


                }
                // else part for sound setting
                else {

                    // Turning sound on does not replay the card on screen; playback resumes with
                    // the next card change.
                    soundOn = true;

                    //calling save for sound setting
                    saveSoundSetting(soundOn);

                    //again calling for sound setting button image
                    soundBtnSetting();


                }
            }
        });


        //calling the method for set imaage, heading and for sound
        setImageSound(currentImage);


    }

    // setting button for sound by auto toggal to switchover
    protected void soundBtnSetting() {

        // if for changing the sound setting button image
        if (soundOn) {
            // The icon always mirrors soundOn. Call this after every change to the flag.
            musicButton.setImageResource(R.drawable.icon_sound_on_btn);

        } else {
            musicButton.setImageResource(R.drawable.icon_sound_off_btn);

        }
    }

    // saves the sound setting
    protected void saveSoundSetting(boolean soundSetting) {
        // Writes under the same key that onCreate reads, so the choice holds the next time this
        // screen opens.
        SharedPrefs.savePref(CardsPageActivty.this, SharedPrefs.KEY_MY_SHARED_BOOLEAN, soundSetting);
    }

    //events for change image button onclick
    View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {

        public void onClick(View v) {
            // The fade plays on the pressed button only, not on the card.
            v.startAnimation(fadeInAnimation);
            currentImage++;
            // The modulo wraps past the last card to the first. In the 17-card animal row, 16
            // becomes 17 and then 0. The length comes from images, so the other three tables must
            // match it row by row.
            currentImage = currentImage % images[categoryIndex].length;
            setImageSound(currentImage);

        }
    };

    //events for change image and flip on card onclick
    View.OnClickListener flipChangeImageListener = new View.OnClickListener() {

        public void onClick(View v) {
            currentImage++;
            currentImage = currentImage % images[categoryIndex].length;
            // The new card is written to both faces before the flip starts, so the face that turns
            // into view already shows it.
            setImageSound(currentImage);
            flipCard();

        }
    };

    //events for change image button onclick
    View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {

        public void onClick(View v) {
            v.startAnimation(fadeInAnimation);
            currentImage--;
            // Adding the length before the modulo keeps the result non-negative, because Java's %
            // keeps the sign of the left operand. From card 0 in a 17-card row, -1 becomes (-1 +
            // 17) % 17 = 16, the last card.
            currentImage = (currentImage + images[categoryIndex].length) % images[categoryIndex].length;
            setImageSound(currentImage);

        }
    };

    //events for opening the image selection dialog on title click
    View.OnClickListener selectDialogImageListener = new View.OnClickListener() {

        @SuppressWarnings("deprecation")
        public void onClick(View v) {
            v.startAnimation(fadeInAnimation);
            // showDialog calls onCreateDialog only for the first request with this id, then shows
            // the cached dialog.
            showDialog(CATEGORY_ID);
        }
    };


    // settings the image, heading and yhe sound to the image view
    @SuppressWarnings("deprecation")
	private void setImageSound(int currentImageValue) {



        // Decodes the card's drawable at full size. The BitmapSetting call with 350 by 350 runs
        // only if this decode returns null.
        bitmap = BitmapFactory.decodeResource(getResources(), images[categoryIndex][currentImageValue]);
        if (bitmap == null) {
            bitmap = BitmapSetting.decodeSampledBitmapFromResource(CardsPageActivty.this.getResources(), images[categoryIndex][currentImageValue], 350, 350);
        }

        // A second, separate bitmap is decoded from the same resource for the back face, so each
        // image view holds its own Bitmap object.
        bitmap2 = BitmapFactory.decodeResource(getResources(), images[categoryIndex][currentImageValue]);
        if (bitmap2 == null) {
            bitmap2 = BitmapSetting.decodeSampledBitmapFromResource(CardsPageActivty.this.getResources(), images[categoryIndex][currentImageValue], 350, 350);
        }


        // setting of the bitmap image to the animal image
        chgImageViewPic.setImageBitmap(bitmap);
        // Both faces get the same card, so either face is current after a flip.
        backImageViewPic.setImageBitmap(bitmap2);

        // setText with an int looks up the string resource. Entries at the same category and card
        // position in hindiNames and langNames describe the same card.
        hindiText.setText(hindiNames[categoryIndex][currentImageValue]);
        backHindiText.setText(hindiNames[categoryIndex][currentImageValue]);
        engText.setText(langNames[categoryIndex][currentImageValue]);
        backEngText.setText(langNames[categoryIndex][currentImageValue]);
        // calls the sound to the image view
        if (soundOn) {
            // Any earlier player is stopped and released first, so at most one clip plays and one
            // MediaPlayer is held at a time. When sound is off, no player is created.
            stopPlaying();
            // MediaPlayer.create returns a player already prepared, so start can follow at once.
            // The player stays in mp for stopPlaying to stop and release later.
            mp = MediaPlayer.create(CardsPageActivty.this, sounds[categoryIndex][currentImageValue]);
            mp.start();
        }
    }

    // flips the card between front and back
    private void flipCard() {
        // A new animation is built for every flip from the two face views; its direction is chosen
        // just below.
        FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);

        // A gone front means the back face is showing, so the animation is reversed to turn the
        // other way.
        if (cardFace.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }
        // Started on the shared parent, so the single animation covers both faces.
        rootLayout.startAnimation(flipAnimation);


    }

    // for sound stop
    private void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            // Clearing the field makes a later call skip the block, since a released player must
            // not be stopped or released again.
            mp = null;
        }
    }

    /**
     * Activity's managed dialogs call this only the first time an id is shown; later showDialog
     * calls reuse the cached dialog. The grid is therefore built once from the category row at
     * that moment. That holds because categoryIndex does not change within this activity.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only CATEGORY_ID is handled. Any other id stores null in the dialog field and returns
        // it.
        switch (id) {

            case CATEGORY_ID:

                //creating the dialog for image selection
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.categorydialog,
                        findViewById(R.id.layout_root));

                //grid view description for listing all images array
                GridView gridview = layout.findViewById(R.id.gridview);
                // Sets the grid's background drawable.
                gridview.setBackgroundResource(R.drawable.background_livender);
                // The adapter gets the current category's image row, so a grid position lines up
                // with a card index in all four tables.
                gridview.setAdapter(new AdapterSwarVanjanImageDlg(CardsPageActivty.this, images[categoryIndex]));

                // performing onclick event of image one by one
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                        // The position is used as the card index with no wrap. It stays in range
                        // as long as the adapter shows images[categoryIndex] in order.
                        currentImage = position;
                        setImageSound(currentImage);

                        // Uses the field, which holds this dialog once create below has run; item
                        // clicks can only arrive after that.
                        dialog.dismiss();
                    }
                });

                // Close button listener object
                ImageView close = layout.findViewById(R.id.close);
                // Close only dismisses the dialog and leaves the current card as it was.
                close.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        //dismiss the dialog
                        dialog.dismiss();
                    }
                });

                //creating dialog using alert dialoge service
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(this);
                builder.setView(layout);
                // Kept in the field so the listeners above can dismiss it. The same object is
                // returned for the activity to cache and reuse.
                dialog = builder.create();
                break;

            default:
                dialog = null;
        }
        return dialog;
    }

    // keeps the category when the screen is recreated, as on turning the device
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the category, under the key onCreate reads first; the card position is not
        // saved.
        outState.putInt("imageNumber", categoryIndex);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, and onDestroy then stops any clip still
        // playing.
        super.onBackPressed();

    }

    //cleans unecessary object on destroy
    @Override
    public void onDestroy() {

        // Resource id 0 clears the front view's drawable, so it no longer shows the last bitmap.
        chgImageViewPic.setImageResource(0);
        // Stops and releases the player, so a clip does not keep playing once the screen is gone.
        stopPlaying();

        // clean up
        System.gc();
        Runtime.getRuntime().gc();

        // Called last, after this screen's own cleanup.
        super.onDestroy();
    }

}
