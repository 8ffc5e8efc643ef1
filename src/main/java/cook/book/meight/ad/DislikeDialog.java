/*
 * Shows a custom dislike dialog for an ad. It inflates dlg_dislike_custom, fills its
 * TTDislikeListView with the ad's filter words and passes the tapped word to a SelectListener. The
 * constructor flattens the words taken from the DislikeInfo so that the list shows only leaf
 * options, and it keeps the personalization prompt. The layout and the list id reach the base
 * dialog through getLayoutId and getTTDislikeListViewIds. Tapping a row closes the dialog before
 * the listener is told.
 */
package cook.book.meight.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.melrivel.cookmenu.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {


    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    // Words with second-level options are replaced by those options.
    private List<FilterWord> flattenFilterWords(List<FilterWord> raw) {
        List<FilterWord> filterWords = new ArrayList<>();
        if (raw != null) {
            for (FilterWord filterWord : raw) {
                if (filterWord.hasSecondOptions()) {
                    // The recursion goes to any depth and keeps order. For example, words A and B,
                    // where B has options C and D, become A, C, D.
                    filterWords.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    filterWords.add(filterWord);
                }
            }
        }
        return filterWords;
    }

    final DislikeInfo dislikeInfo;
    /**
     * Stays null until setSelectListener is called; until then a tap only closes the dialog.
     */
    private SelectListener selectListener;
    /**
     * Built once in the constructor. FilterAdapter reads this list, not the DislikeInfo.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must match the list id that onCreate looks up with findViewById.
        return new int[]{R.id.lv_dislike_custom};
    }

    public void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    // The listener is ignored.
    public void setDismissListener(DismissListener listener) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView view = findViewById(R.id.lv_dislike_custom);
        view.setAdapter(new FilterAdapter());
        view.setOnItemClickListener((parent, view1, position, id) -> {
            // The dialog is closed first, so it closes whether or not a listener is set and
            // whether or not the lookup below fails.
            DislikeDialog.this.dismiss();
            if (selectListener != null) {
                FilterWord filterWord = null;
                try {
                    // If getting the item or casting it throws, the error is swallowed and the
                    // listener is still called, with null.
                    filterWord = (FilterWord) parent.getAdapter().getItem(position);
                } catch (Throwable ignored) {
                }

                selectListener.onSelected(filterWord);
            }
        });
    }

    public interface SelectListener {
        void onSelected(FilterWord filterWord);
    }

    public interface DismissListener {

    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A new TextView is built for every row and convertView is not reused. The padding is
            // 40 pixels on each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
