/*
 * Shows the finished-trip rating screen and forwards each choice to the presenter. The positive
 * and negative buttons go straight to the presenter. When showDialogNegativeListOption is called,
 * the user picks a reason from a list; when showDialogInputDetail is called, a text dialog
 * collects details. indexNegOption carries the chosen index from showDialogInputDetail to
 * acceptInput, so those two must run in that order.
 */
package com.jalnodex.app.taxifacil.client.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;

import butterknife.OnClick;

import com.jalnodex.app.taxifacil.client.R;
import com.jalnodex.app.taxifacil.client.interfaces.presenter.IPresenterRaiceFinished;
import com.jalnodex.app.taxifacil.client.interfaces.ui.IActivityRaiceFinished;
import com.jalnodex.app.taxifacil.client.presenter.impl.PresenterRaiceFinished;
import com.sytetor.lib.android.util.dialog.UtilDialogImputText;
import com.sytetor.lib.android.util.mvc.ui.activity.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class ActivityRaiceFinished extends BaseActivity implements IActivityRaiceFinished,
        UtilDialogImputText.ListenerDialogInputText {

  private IPresenterRaiceFinished iPresenter;
  UtilDialogImputText utilDialogImputText;
  private int indexNegOption;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView is inside the try as well. The three reflection exceptions caught below are
    // printed, and creation carries on.
    try {
      setContentView(R.layout.activity_raice_finished);
      iPresenter = new PresenterRaiceFinished(this);
      setiBasePresenter(iPresenter);
      iPresenter.onCreate();
      utilDialogImputText = new UtilDialogImputText(this, this);
      utilDialogImputText.setMsg(R.string.option_detail);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    }
  }


  @OnClick(R.id.button_experience_positive)
  public void clicExperiencePositive() {
    iPresenter.clicPositiveCalification();
  }

  @OnClick(R.id.button_experience_negative)
  public void clicExperienceNegative() {
    iPresenter.clicPNegativeCalification();
  }

  //=========================================SHOW DIALOG============================================================
  @Override public void showDialogNegativeListOption(List<String> titleOptions) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The list position which is passed on as the option index, so the order of titleOptions must
    // match the presenter's option order.
    builder.setTitle("Escoja el motivo")
            .setItems(titleOptions.toArray(new CharSequence[titleOptions.size()]), new DialogInterface
                    .OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                iPresenter.clicNegativeOption(which);
              }
            });
    Dialog dialog = builder.create();
    dialog.show();

  }

  @Override public void showDialogInputDetail(int indexOption) {
    // Saved for acceptInput, which runs later when the user confirms the text.
    indexNegOption = indexOption;
    utilDialogImputText.setInputType(InputType.TYPE_NULL);
    utilDialogImputText.show(null);
  }

  @Override public void acceptInput(String input) {
    iPresenter.clicDetailOk(indexNegOption, input);
  }

  /**
   * Cancelling leaves indexNegOption unchanged and tells the presenter nothing.
   */
  @Override public void cancelInput() {

  }

  //============================================END DIALOG =========================================================

}
