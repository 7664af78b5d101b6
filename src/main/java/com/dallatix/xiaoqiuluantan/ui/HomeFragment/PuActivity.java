/*
 * Screen for one of four video categories, chosen by the caller through the "TYPE_PID" extra.
 * onCreate only sets up the view, ViewModel, list and click wiring. onStart reads the current
 * intent, picks the title and message strings matching the pid, and starts the fetch, so the list
 * is requested each time the screen becomes visible. onNewIntent replaces the stored intent, so a
 * relaunch with another pid is picked up at the next onStart. Taps open VideoPlayActivity with the
 * whole list and the tapped position.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.databinding.ActivityPuBinding;
import com.dallatix.xiaoqiuluantan.ui.video.MainViewModel;
import com.dallatix.xiaoqiuluantan.ui.video.VideoPlayActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PuActivity extends AppCompatActivity implements OnItemClickListener {
    private ActivityPuBinding mBinding;
    private WeakReference<MainViewModel> mModelWeakReference;
    private String TAG = PuActivity.class.getSimpleName();
    /**
     * Extra key under which callers pass the category id. Its value is compared against the four
     * constants below.
     */
    public static final String TYPENAME = "TYPE_PID";
    public static final String TYPE_1_PID = "iqy_a_19rrhaxgql";
    public static final String TYPE_2_PID = "iqy_playlist445477102";
    public static final String TYPE_3_PID = "iqy_playlist550895102";
    public static final String TYPE_4_PID ="iqy_playlist445477302";
    /**
     * With type and the listType passed from onStart both 69, empty and failed loads reveal
     * tvEmpty.
     */
    private int type = 69;
    private PuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MainViewModel mainViewModel= new ViewModelProvider(this).get(MainViewModel.class);
        mModelWeakReference= new WeakReference<MainViewModel>(mainViewModel);
        mBinding.rclVideoList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PuAdapter();
        mAdapter.setOnItemClickListener(this);
        mBinding.rclVideoList.setAdapter(mAdapter);

        mBinding.back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PuActivity.this.onBackPressed();
            }
        });

    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        // The adapter's backing list is cast to ArrayList so that every loaded item travels to the
        // player with the tapped one.
        intent.putParcelableArrayListExtra("video_list", (ArrayList) adapter.getData());
        intent.putExtra("video", (VideoClassData.DataBean.SearchListsBean) adapter.getData().get(position));
        intent.putExtra("video_tag", position);

        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onStart would keep returning the first intent and reload
        // the old pid.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //视频id
        String pid=getIntent().getStringExtra(TYPENAME);
        // A pid other than the four constants falls to default, which leaves the title and message
        // as the layout set them. The list is still requested with that pid.
        switch (pid)
        {
            case TYPE_1_PID:
                mBinding.tvTitle.setText(R.string.pua_title1);
                mBinding.tvPuaMessage.setText(R.string.message_pua1);
                break;
            case TYPE_2_PID:
                mBinding.tvTitle.setText(R.string.pua_title2);
                mBinding.tvPuaMessage.setText(R.string.message_pua2);
                break;
            case TYPE_3_PID:
                mBinding.tvTitle.setText(R.string.pua_title3);
                mBinding.tvPuaMessage.setText(R.string.message_pua3);
                break;
            case TYPE_4_PID:
                mBinding.tvTitle.setText(R.string.pua_title4);
                mBinding.tvPuaMessage.setText(R.string.message_pua4);
                break;
            default:
                break;
        }

        //刷新
        loadRecycleview(mModelWeakReference.get().getVideoClassDataType1(), pid, mAdapter, 69);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void loadRecycleview(MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> videoClassDataType1,String pid,PuAdapter adapter,int listType) {
            loadVideo(pid,adapter,type==listType);
    }
    private void loadVideo(String pid,PuAdapter adapter,boolean showEmpty) {
        mModelWeakReference.get().loadVideoDetails(pid, new Callback<VideoClassData>() {
            @Override
            public void onResponse(Call<VideoClassData> call, Response<VideoClassData> response) {
                if (response.isSuccessful()) {
                    VideoClassData body = response.body();
                    // A missing body or a total of zero or less counts as empty, so the adapter
                    // keeps whatever it showed before.
                    if (body == null || body.getData().getTotal() <= 0) {
                        if (showEmpty) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<VideoClassData.DataBean.SearchListsBean> data = body.getData().getSearch_lists();
                        adapter.setList(data);
                        // A successful non-empty load hides tvEmpty, unlike the other paths. A
                        // view shown by an earlier failed attempt therefore disappears once data
                        // arrives.
                        mBinding.tvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (showEmpty) {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoClassData> call, Throwable t) {
                // On failure tvEmpty is shown, but the adapter keeps any items from an earlier
                // successful load.
                if (showEmpty) {
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
