/*
 * Gives typed access to the twenty-two views of the quiz layout. inflate builds the tree from
 * R.layout.activity_quiz and hands its root to bind; bind can also be called directly on an
 * existing tree. bind looks up each view by id, in alphabetical order of the id names, and stops
 * at the first absent one with a NullPointerException naming it. Only a complete set of views
 * reaches the private constructor, so every public field is final and non-null. getRoot returns
 * the RelativeLayout root the lookups searched under.
 */
package welvirex.fmsppl.databinding;

import welvirex.fmsppl.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

public final class ActivityQuizBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chanceOne;

  @NonNull
  public final ImageView chanceThree;

  @NonNull
  public final ImageView chanceTwo;

  @NonNull
  public final CardView cvDiamonds;

  /**
   * Typed LinearLayout, so the element with the cv_life id must be a LinearLayout or a subclass;
   * the cast in bind enforces this.
   */
  @NonNull
  public final LinearLayout cvLife;

  @NonNull
  public final CardView cvQuestions;

  @NonNull
  public final CardView cvTimer;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llSingleChoice;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView personImg;

  /**
   * An AppLovin MaxAdView held like any other view; this class never configures or loads it.
   */
  @NonNull
  public final MaxAdView quizActBanner;

  /**
   * Each of the four radio buttons is bound by its own id. bind does not check that they sit
   * inside testRadioGroup, so any grouping comes only from the layout.
   */
  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RadioGroup testRadioGroup;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvQueNo;

  @NonNull
  public final TextView tvQuesLimit;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so only bind can construct an instance, and only after all twenty-two lookups
   * returned non-null; the constructor stores references without checking them.
   */
  private ActivityQuizBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chanceOne,
      @NonNull ImageView chanceThree, @NonNull ImageView chanceTwo, @NonNull CardView cvDiamonds,
      @NonNull LinearLayout cvLife, @NonNull CardView cvQuestions, @NonNull CardView cvTimer,
      @NonNull ImageView ivPause, @NonNull LinearLayout llSingleChoice, @NonNull TextView pageTitle,
      @NonNull ImageView personImg, @NonNull MaxAdView quizActBanner, @NonNull RadioButton rbFour,
      @NonNull RadioButton rbOne, @NonNull RadioButton rbThree, @NonNull RadioButton rbTwo,
      @NonNull RelativeLayout rlHeader, @NonNull RadioGroup testRadioGroup,
      @NonNull TextView tvDiamonds, @NonNull TextView tvQueNo, @NonNull TextView tvQuesLimit,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.chanceOne = chanceOne;
    this.chanceThree = chanceThree;
    this.chanceTwo = chanceTwo;
    this.cvDiamonds = cvDiamonds;
    this.cvLife = cvLife;
    this.cvQuestions = cvQuestions;
    this.cvTimer = cvTimer;
    this.ivPause = ivPause;
    this.llSingleChoice = llSingleChoice;
    this.pageTitle = pageTitle;
    this.personImg = personImg;
    this.quizActBanner = quizActBanner;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rlHeader = rlHeader;
    this.testRadioGroup = testRadioGroup;
    this.tvDiamonds = tvDiamonds;
    this.tvQueNo = tvQueNo;
    this.tvQuesLimit = tvQuesLimit;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the root stored at construction, the same view whose descendants bind searched.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the inflater ignores layout_ attributes on the root
   * element and the returned root is not yet in any hierarchy.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for LayoutParams; attach is always false, and addView
   * is called separately so the binding wraps the layout root, not the parent. With attachToParent
   * true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the final cast throws ClassCastException; the views
   * themselves are searched among its descendants.
   */
  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so reaching the code after it
    // always means some view was absent.
    missingId: {
      // Because the lookups follow alphabetical id order, chance_three is checked before
      // chance_two and rb_four before rb_one. If chance_two and chance_three are both missing, the
      // message names chance_three.
      id = R.id.chance_one;
      // The generic lookup result is cast to ImageView here, so a view of another type under this
      // id throws ClassCastException instead of being reported as missing.
      ImageView chanceOne = ViewBindings.findChildViewById(rootView, id);
      if (chanceOne == null) {
        break missingId;
      }

      id = R.id.chance_three;
      ImageView chanceThree = ViewBindings.findChildViewById(rootView, id);
      if (chanceThree == null) {
        break missingId;
      }

      id = R.id.chance_two;
      ImageView chanceTwo = ViewBindings.findChildViewById(rootView, id);
      if (chanceTwo == null) {
        break missingId;
      }

      id = R.id.cv_diamonds;
      CardView cvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (cvDiamonds == null) {
        break missingId;
      }

      id = R.id.cv_life;
      LinearLayout cvLife = ViewBindings.findChildViewById(rootView, id);
      if (cvLife == null) {
        break missingId;
      }

      id = R.id.cv_questions;
      CardView cvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestions == null) {
        break missingId;
      }

      id = R.id.cv_timer;
      CardView cvTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvTimer == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_single_choice;
      LinearLayout llSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llSingleChoice == null) {
        break missingId;
      }

      // The page_title id also appears in the other two bindings, but each binding searches only
      // the tree it is given, so the shared name causes no clash.
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.person_img;
      ImageView personImg = ViewBindings.findChildViewById(rootView, id);
      if (personImg == null) {
        break missingId;
      }

      id = R.id.quiz_act_banner;
      MaxAdView quizActBanner = ViewBindings.findChildViewById(rootView, id);
      if (quizActBanner == null) {
        break missingId;
      }

      id = R.id.rb_four;
      RadioButton rbFour = ViewBindings.findChildViewById(rootView, id);
      if (rbFour == null) {
        break missingId;
      }

      id = R.id.rb_one;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_three;
      RadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rb_two;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.test_radio_group;
      // Found independently of the radio buttons; a missing group is reported even when all four
      // buttons were found.
      RadioGroup testRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (testRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_que_no;
      TextView tvQueNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQueNo == null) {
        break missingId;
      }

      id = R.id.tv_ques_limit;
      TextView tvQuesLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesLimit == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Argument order must match the constructor's. Many neighbours share a type, for example
      // rbFour, rbOne, rbThree and rbTwo, so a swap would compile but bind the wrong buttons.
      return new ActivityQuizBinding((RelativeLayout) rootView, chanceOne, chanceThree, chanceTwo,
          cvDiamonds, cvLife, cvQuestions, cvTimer, ivPause, llSingleChoice, pageTitle, personImg,
          quizActBanner, rbFour, rbOne, rbThree, rbTwo, rlHeader, testRadioGroup, tvDiamonds,
          tvQueNo, tvQuesLimit, tvTimer);
    }
    // Converts the stored id to a readable resource name, such as
    // "welvirex.fmsppl:id/tv_timer", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null gives callers of bind and inflate either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
