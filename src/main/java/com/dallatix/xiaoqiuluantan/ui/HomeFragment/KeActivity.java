/*
 * Screen that shows a vertical list of videos for one category and opens the player when an item
 * is tapped. onCreate reads the category pid and a title from the launching intent and wires the
 * back button and adapter. It then asks the MainViewModel, held through a weak reference, to fetch
 * the list. The Retrofit callback either fills the adapter or reveals the empty-state view. An
 * interstitial ad keyed by "KeActivity" is loaded in onCreate and released by the same key in
 * onDestroy.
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
import com.dallatix.xiaoqiuluantan.databinding.ActivityKeBinding;
import com.dallatix.xiaoqiuluantan.ui.video.MainViewModel;
import com.dallatix.xiaoqiuluantan.ui.video.VideoPlayActivity;
import com.viterbi.basecore.ad.AdShowUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeActivity extends AppCompatActivity implements OnItemClickListener {
    private ActivityKeBinding mBinding;
    /**
     * Only a weak reference is kept here. The ViewModelProvider scoped to this activity retains
     * the instance, so get() returns it while the activity lives.
     */
    private WeakReference<MainViewModel> mModelWeakReference;
    /**
     * Compared against loadRecycleview's listType argument. With both values at 69, the
     * empty-state view is enabled.
     */
    private int type = 69;
    private KeAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityKeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MainViewModel mainViewModel= new ViewModelProvider(this).get(MainViewModel.class);
        mBinding.back.setOnClickListener(v->this.onBackPressed());
        mModelWeakReference= new WeakReference<MainViewModel>(mainViewModel);
        mBinding.rclVideoList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KeAdapter();
        mBinding.rclVideoList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        String pid=getIntent().getStringExtra("pid");
        // The header title comes from the "vid" extra, while the request uses the "pid" extra.
        String name=getIntent().getStringExtra("vid");
        //标题
        mBinding.tvName.setText(name);
        //刷新
        loadRecycleview(mModelWeakReference.get().getVideoClassDataType1(),pid,mAdapter,69);
        AdShowUtils.getInstance().loadInterstitialAD(this, AdShowUtils.getInstance().getInterstitialAdKey("KeActivity"));
    }
    private void loadRecycleview(MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> videoClassDataType1,String pid,KeAdapter adapter,int listType) {
            // type is 69 and onCreate passes 69, so showEmpty is true and empty or failed loads
            // reveal tvEmpty.
            loadVideo(pid,adapter,type==listType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        // The adapter's backing list is cast to ArrayList for the parcelable extra. The player
        // therefore receives every loaded item, the tapped item, and its index under "video_tag".
        intent.putParcelableArrayListExtra("video_list", (ArrayList) adapter.getData());
        intent.putExtra("video", (VideoClassData.DataBean.SearchListsBean) adapter.getData().get(position));
        intent.putExtra("video_tag", position);
        startActivity(intent);
    }
    private void loadVideo(String pid,KeAdapter adapter,boolean showEmpty) {
        mModelWeakReference.get().loadVideoDetails(pid, new Callback<VideoClassData>() {
            @Override
            public void onResponse(Call<VideoClassData> call, Response<VideoClassData> response) {
                if (response.isSuccessful()) {
                    VideoClassData body = response.body();
                    // A missing body or a total of zero or less counts as empty. For example,
                    // total 0 shows tvEmpty even when search_lists holds items.
                    if (body == null || body.getData().getTotal() <= 0) {
                        if (showEmpty) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<VideoClassData.DataBean.SearchListsBean> data = body.getData().getSearch_lists();
                        // setList replaces the adapter's current items with the fetched ones.
                        adapter.setList(data);
                    }
                } else {
                    if (showEmpty) {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoClassData> call, Throwable t) {
                // A network failure follows the same rule as an unsuccessful response: tvEmpty
                // appears only if showEmpty is set.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the interstitial loaded in onCreate, using the same "KeActivity" key.
        AdShowUtils.getInstance().destoryInterstitalAd("KeActivity");
    }
}
