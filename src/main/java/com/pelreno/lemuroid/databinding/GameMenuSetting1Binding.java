/*
 * Binds the game_menu_setting1 layout, a FrameLayout holding fourteen required child views: card
 * views, text views, an image and two MySeekBar controls. Both inflate overloads pass the built
 * tree to bind, which looks up each id in a fixed order that follows the field names
 * alphabetically. When every lookup succeeds the views go, in that same order, to the constructor;
 * otherwise bind stops at the first missing id and throws with its resource name. The binding
 * stores references only and sets no values, listeners or ranges on any view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;
import com.pelreno.lemuroid.app.view.MySeekBar;

public final class GameMenuSetting1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of three MyCardView children; none of them is the root, which here is a FrameLayout.
   */
  @NonNull
  public final MyCardView continueGame;

  @NonNull
  public final MyCardView editKeyLayout;

  @NonNull
  public final TextView fastSetting;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView fillSetting;

  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final MyCardView gameReset;

  @NonNull
  public final TextView lock4v3Setting;

  /**
   * Typed as MySeekBar, so the layout must use that class under seekBarH; the lookup's result is
   * assigned without a visible cast and a different class throws ClassCastException in bind.
   */
  @NonNull
  public final MySeekBar seekBarH;

  @NonNull
  public final TextView seekBarNumH;

  @NonNull
  public final TextView seekBarNumW;

  @NonNull
  public final MySeekBar seekBarW;

  @NonNull
  public final TextView shockSetting;

  @NonNull
  public final TextView voiceSetting;

  /**
   * Fifteen positional arguments, ten of which are TextView or MyCardView, so two same-typed
   * arguments swapped here still compile and quietly bind the wrong view to a field; keep this
   * order matching bind.
   */
  public GameMenuSetting1Binding(@NonNull FrameLayout rootView, @NonNull MyCardView continueGame,
      @NonNull MyCardView editKeyLayout, @NonNull TextView fastSetting,
      @NonNull TextView favorite, @NonNull TextView fillSetting, @NonNull ImageView gameCover,
      @NonNull MyCardView gameReset, @NonNull TextView lock4v3Setting, @NonNull MySeekBar seekBarH,
      @NonNull TextView seekBarNumH, @NonNull TextView seekBarNumW, @NonNull MySeekBar seekBarW,
      @NonNull TextView shockSetting, @NonNull TextView voiceSetting) {
    this.rootView = rootView;
    this.continueGame = continueGame;
    this.editKeyLayout = editKeyLayout;
    this.fastSetting = fastSetting;
    this.favorite = favorite;
    this.fillSetting = fillSetting;
    this.gameCover = gameCover;
    this.gameReset = gameReset;
    this.lock4v3Setting = lock4v3Setting;
    this.seekBarH = seekBarH;
    this.seekBarNumH = seekBarNumH;
    this.seekBarNumW = seekBarNumW;
    this.seekBarW = seekBarW;
    this.shockSetting = shockSetting;
    this.voiceSetting = voiceSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so a caller placing this
    // view must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // requires; the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.game_menu_setting1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSetting1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the failing view. With
      // favorite and voiceSetting both missing, favorite is reported, as it comes earlier.
      id = R.id.continueGame;
      MyCardView continueGame = ViewBindings.findChildViewById(rootView, id);
      if (continueGame == null) {
        break missingId;
      }

      id = R.id.editKeyLayout;
      MyCardView editKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (editKeyLayout == null) {
        break missingId;
      }

      id = R.id.fastSetting;
      TextView fastSetting = ViewBindings.findChildViewById(rootView, id);
      if (fastSetting == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.fillSetting;
      TextView fillSetting = ViewBindings.findChildViewById(rootView, id);
      if (fillSetting == null) {
        break missingId;
      }

      id = R.id.gameCover;
      ImageView gameCover = ViewBindings.findChildViewById(rootView, id);
      if (gameCover == null) {
        break missingId;
      }

      id = R.id.gameReset;
      MyCardView gameReset = ViewBindings.findChildViewById(rootView, id);
      if (gameReset == null) {
        break missingId;
      }

      id = R.id.lock4v3Setting;
      TextView lock4v3Setting = ViewBindings.findChildViewById(rootView, id);
      if (lock4v3Setting == null) {
        break missingId;
      }

      // The two MySeekBar lookups sit apart in the sequence, seekBarH before the number text views
      // and seekBarW after them, because the checks follow alphabetical order.
      id = R.id.seekBarH;
      MySeekBar seekBarH = ViewBindings.findChildViewById(rootView, id);
      if (seekBarH == null) {
        break missingId;
      }

      id = R.id.seekBarNumH;
      TextView seekBarNumH = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumH == null) {
        break missingId;
      }

      id = R.id.seekBarNumW;
      TextView seekBarNumW = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNumW == null) {
        break missingId;
      }

      id = R.id.seekBarW;
      MySeekBar seekBarW = ViewBindings.findChildViewById(rootView, id);
      if (seekBarW == null) {
        break missingId;
      }

      id = R.id.shockSetting;
      TextView shockSetting = ViewBindings.findChildViewById(rootView, id);
      if (shockSetting == null) {
        break missingId;
      }

      id = R.id.voiceSetting;
      TextView voiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (voiceSetting == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new GameMenuSetting1Binding((FrameLayout) rootView, continueGame, editKeyLayout,
          fastSetting, favorite, fillSetting, gameCover, gameReset, lock4v3Setting, seekBarH,
          seekBarNumH, seekBarNumW, seekBarW, shockSetting, voiceSetting);
    }
    // The message ends in the missing entry, for example id/seekBarW when it is the only one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
