/*
 * Lists saved LogModel rows with the highest id first, shows a banner in fl, and sends both adding
 * and opening through an ad. The add button and row taps only record a target and call showAd;
 * onAdClosed then opens LogActivity and clears both targets. onResume re-queries the rows so that
 * changes made elsewhere show on return.
 */
package cook.book.meight.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.melrivel.cookmenu.R;
import com.melrivel.cookmenu.ad.AdFragment;

import cook.book.meight.activty.LogActivity;
import cook.book.meight.adapter.LogAdapter;
import cook.book.meight.entity.LogModel;

import java.util.List;

import org.litepal.LitePal;

public class LogFrament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(androidx.appcompat.R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.fl)
    FrameLayout fl;

    private LogAdapter logAdapter;
    /**
     * Replaced as a whole on every reload; the adapter receives each new list through setList.
     */
    public List<LogModel> logs;

    private LogModel selectedLog;
    /**
     * 1 means the add button was pressed; -1 means no pending action.
     */
    private int pendingAction = -1;

    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onLogItemClick(BaseQuickAdapter adapter, View view, int i) {
        selectedLog = logAdapter.getItem(i);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initView() {
        loadBannerAd(fl);
        logs = LitePal.order("id desc").find(LogModel.class);
        add.setOnClickListener(view -> onAddClick(view));
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new LogAdapter();
        // Later reloads call setList, which replaces these rows instead of adding to them.
        logAdapter.addData(logs);
        list1.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, i) -> onLogItemClick(adapter, view, i));
        logAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                builder.setTitle("提示信息：");
                builder.setMessage("确定要删除这条记录吗？");
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The row is deleted by the id at the long-pressed position, then the
                        // whole list is re-queried so adapter positions match the database again.
                        LitePal.delete(LogModel.class, logAdapter.getItem(position).getId());
                        logs = LitePal.order("id desc").find(LogModel.class);
                        logAdapter.setList(logs);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the same touch does not also count as
                // a row tap.
                return true;
            }
        });
        // With no rows, the adapter shows empty_view in place of the list.
        logAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onAdClosed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // The add action takes priority over a selected row; the add path sends extra type
                // 0, and the row path passes the chosen row with 1.
                if (pendingAction == 1) {
                    Intent intent = new Intent(getContext(), LogActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (selectedLog != null) {
                    LogActivity.start(context, selectedLog, 1);
                }
                // Both are reset after every close, so a later ad does not reopen an old target.
                selectedLog = null;
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on each resume so rows added or edited in LogActivity appear when the tab
        // comes back.
        logs = LitePal.order("id desc").find(LogModel.class);
        logAdapter.setList(logs);
    }
}
