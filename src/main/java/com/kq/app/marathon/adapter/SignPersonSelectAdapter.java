/*
 * Lists HyRunnerCard entries with a checkbox in single-choice or multi-choice mode, and hands the
 * result to the host through getSelect or getSelects. Each bind stores the row's CheckBox in
 * checkBoxes under getPzid(). Clicks toggle those boxes directly instead of rebinding, and
 * getSelects later reads the checked boxes back into cards. In single mode, a card whose getGx()
 * is "0" and whose getZjhm() is empty opens a dialog leading to UpdateRunnerCardFragment instead
 * of being selected.
 */
package com.kq.app.marathon.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.personal.UpdateRunnerCardFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignPersonSelectAdapter extends RecyclerView.Adapter {

    private int selectType;//选择类型 1为单选 2为多选


    private List<HyRunnerCard> mListDate;
    /**
     * CheckBox of each bound row, keyed by getPzid(); it holds the live selection state for clicks
     * and for getSelects.
     */
    private Map<String,CheckBox> checkBoxes = new HashMap<>();
    /**
     * The chosen card in single mode, or null; set by clicks or by setSelected(HyRunnerCard).
     */
    private HyRunnerCard  runnerCard;
    /**
     * Rebuilt on each getSelects call from the currently checked boxes.
     */
    private List<HyRunnerCard> selects = new ArrayList<>();

    /**
     * Preset multi-mode choices from setSelected(List), consulted only for cards that have no
     * stored box yet.
     */
    List<HyRunnerCard>selected   = new ArrayList<>();

    private CommonFragment moCmmonFragment;

    public SignPersonSelectAdapter(CommonFragment fragment,int selectType, List<HyRunnerCard> list)
    {
        this.moCmmonFragment = fragment;
        this.mListDate = list;
        this.selectType  =selectType;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sign_person_select,parent,false);
        return new RunnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Because holders are not reused, a box stored in checkBoxes never starts showing another
        // card when the list scrolls.
        holder.setIsRecyclable(false);
        if(mListDate == null || mListDate.size()<=0)
        {
            return ;
        }
        RunnerViewHolder h = (RunnerViewHolder)holder;
        HyRunnerCard card = mListDate.get(position);

        // selfTv appears only when getGx() is "0", the same value that triggers the dialog check
        // on click.
        if("0".equals(mListDate.get(position).getGx()))
        {
            h.selfTv.setVisibility(View.VISIBLE);
        }
        else
        {
            h.selfTv.setVisibility(View.GONE);
        }

        if(selectType == 1) {
            // A rebind recomputes the box from runnerCard; for example, a runnerCard with pzid "7"
            // checks only the row whose getPzid() is "7".
            if (runnerCard != null&&card.getPzid().equals(runnerCard.getPzid())) {
                h.checkbox.setChecked(true);
            } else {
                h.checkbox.setChecked(false);
            }
        }

        // Multi mode keeps the state of a box already bound for this card; otherwise it sets
        // boxes checked from the preset list.
        if(selectType==2)
        {
            CheckBox oldBox = checkBoxes.get(card.getPzid());
            if(oldBox != null)
            {
                h.checkbox.setChecked(oldBox.isChecked());
            }
            else
            {
                for(HyRunnerCard card1:selected)
                {
                    if(card.getPzid().equals(card1.getPzid()))
                    {
                        h.checkbox.setChecked(true);
                    }
                }
            }



        }


        h.nameTv.setText(card.getXm());
        h.phoneTv.setText(card.getSjh());

        h.itemView.setOnClickListener(view -> {


            if(selectType == 1)
            {
                if("0".equals(card.getGx()) && TextUtils.isEmpty(card.getZjhm()))
                {
                    showCreateRunnerCardDialog(card);
                }
                else
                {

                    // The box is present because this row's bind stored it before any click;
                    // clicking the checked row clears runnerCard, so getSelect returns null.
                    if(checkBoxes.get(mListDate.get(position).getPzid()).isChecked())
                    {
                        runnerCard = null;
                        checkBoxes.get(mListDate.get(position).getPzid()).setChecked(false);

                    }
                    else
                    {
                        setSingleSelect(card);

                    }
                }
            }
            else
            {
                setMultiSelect(card);
            }

        });
        h.moreBtn.setOnClickListener(view -> {
            if(mOnItemClick!=null)
            {
                mOnItemClick.OnItem(card,position);
            }
        });

        // This replaces any earlier box for the same pzid; the lookup above runs first, so a
        // rebind copies the earlier box's state into the new one.
        checkBoxes.put(card.getPzid(),h.checkbox);

    }

    /**
     * Unchecks every stored box, then records the card and checks its box, leaving only this
     * card's box checked among the stored ones.
     */
    private void  setSingleSelect(HyRunnerCard card)
    {
        for(CheckBox checkBox:checkBoxes.values())
        {
            checkBox.setChecked(false);
        }
        runnerCard = card;
        checkBoxes.get(card.getPzid()).setChecked(true);
    }

    public HyRunnerCard getSelect()
    {
        return runnerCard ;
    }
    /**
     * Sets only runnerCard; each row's box changes on its next bind, not now.
     */
    public void setSelected(HyRunnerCard runnerCard)
    {
        this.runnerCard = runnerCard;
    }



    /**
     * Takes the given list as the multi-mode preset; it matters only for cards bound later that
     * have no stored box.
     */
    public void  setSelected(List<HyRunnerCard> list)
    {
      this.selected = list;

    }


    /**
     * Builds a fresh list on each call: for each checked box, it adds every card in mListDate with
     * that pzid. The order follows the HashMap iteration of checkBoxes, not list order; cards A,
     * B, C with B and C checked yield B and C in map order. A card whose row was never bound has
     * no box and is not returned, even if it is in the preset list.
     */
    public List<HyRunnerCard> getSelects()
    {
        selects = new ArrayList<>();

        for(Map.Entry<String ,CheckBox>entry:checkBoxes.entrySet())
        {
            if(entry.getValue().isChecked())
            {
              for(int i = 0;i<mListDate.size();i++)
              {
                  if(mListDate.get(i).getPzid().equals(entry.getKey()))
                  {
                      selects.add(mListDate.get(i));
                  }
              }
            }
        }

        return selects;
    }

    /**
     * Flips the card's stored box and changes nothing else; getSelects reads the new state.
     */
    private void setMultiSelect(HyRunnerCard runnerCard)
    {
        checkBoxes.get(runnerCard.getPzid()).setChecked(!checkBoxes.get(runnerCard.getPzid()).isChecked());

    }
    public interface OnItemClick{
        void OnItem(HyRunnerCard runnerCard,int position);
    }

    public OnItemClick mOnItemClick;

    public void setOnItemClickListener(OnItemClick listener)
    {
        this.mOnItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return mListDate==null|| mListDate.size()==0?0:mListDate.size();
    }


    class RunnerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.phoneTv)
        TextView phoneTv;
        @BindView(R.id.moreBtn)
        View moreBtn;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.selfTv)
        TextView selfTv;
        public RunnerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Builds an AlertDialog from dialog_runner_card_layout. negtive just dismisses it; positive
     * opens UpdateRunnerCardFragment for this card with "self" through startParentFragment, then
     * dismisses.
     */
    private void showCreateRunnerCardDialog(HyRunnerCard runnerCard)
    {
        View view = LayoutInflater.from(moCmmonFragment.getContext()).inflate(R.layout.dialog_runner_card_layout,null,false);

        AlertDialog dialog = new AlertDialog.Builder(moCmmonFragment.getContext())
                .setView(view).create();

        dialog.setInverseBackgroundForced(false);


        TextView negtive = view.findViewById(R.id.negtive);

        TextView positive =view.findViewById(R.id.positive);
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                moCmmonFragment.startParentFragment(UpdateRunnerCardFragment.getInstance(runnerCard,"self"));


                dialog.dismiss();
            }
        });

        dialog.show();
        // Sized after show(): the width is the screen width minus 200 (1080 gives 880) and the
        // height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(moCmmonFragment.getContext())-200,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
