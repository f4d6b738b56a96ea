/*
 * Shows a paged feed of posts with a game card after every third post, under a pull-to-refresh
 * layout with a floating button that opens PinglunActivity. onViewCreated wires the list, refresh,
 * load-more and login observers and then asks for the header and page 1. Page 1 goes through
 * getDynamic() and then getDynamicGame, which merges posts with game cards before handing the list
 * to the adapter; later pages go through getDynamic(p) and are appended as plain posts. The
 * fragment and its inner adapter share one ArrayList and the page counter p, and convert relies on
 * gridDivider, which is built before the adapter is attached.
 */
package com.tellerel.core.fragments.v3

import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.beans.DynamicBean
import com.elvonex.core.beans.DynamicGameBean
import com.elvonex.core.requests.QuanZiRequest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.R
import com.tellerel.core.activities.DynamicDetailActivity
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.PinglunActivity
import com.tellerel.core.adapters.DynamicImageAdapter
import com.tellerel.core.adapters.orientationUtils
import com.tellerel.core.databinding.FragQuanziDynamicBinding
import com.tellerel.core.databinding.ItemDynamicBinding
import com.tellerel.core.databinding.ItemDynamicGameBinding
import com.tellerel.core.databinding.ItemRevBinding
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.utils.reviewImages
import com.tellerel.core.utils.setVisibility
import com.littlejerk.rvdivider.builder.XGridBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class QuanZiDynamicFragment : BaseFragment() {

    private var canJoin: Boolean = false

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads its
         * arguments.
         */
        fun newInstance(): QuanZiDynamicFragment {
            val args = Bundle()

            val fragment = QuanZiDynamicFragment()
            fragment.setArguments(args)
            return fragment
        }


    }

    private lateinit var binding: FragQuanziDynamicBinding
    private lateinit var topView: ItemRevBinding
    /**
     * Stays null until onViewCreated; convert dereferences it with !!, which holds because the
     * adapter is attached only after the builder is assigned.
     */
    var gridDivider: XGridBuilder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.frag_quanzi_dynamic,
            container,
            false
        )
        // Binding expressions in the layout follow the activity's lifecycle rather than the
        // fragment view's.
        binding.lifecycleOwner = requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One builder is kept so each post's image grid can build its own divider with the same
        // settings: spacing 3, white lines, edges left out horizontally but kept vertically.
        gridDivider = XGridBuilder(requireContext())
            .setSpacing(3f)
            .setColor(Color.BLUE)
            .setHLineColor(Color.WHITE)
            .setVLineColor(Color.WHITE)
            .setIncludeEdge(false)
            .setVerticalIncludeEdge(true)
        binding.apply {

            rev.layoutManager = LinearLayoutManager(requireContext())
            // The adapter instance is created during property initialization, so it already exists
            // here, before any data arrives.
            rev.adapter = adapter

            // Shown whenever the shared list is empty, including the moment getDynamic() clears it
            // before page 1 returns.
            adapter.setEmptyView(R.layout.empty)

            topView = ItemRevBinding.inflate(layoutInflater)
            swipe.setOnRefreshListener {
                // The spinner is dismissed at once rather than when the requests finish; the
                // header and page 1 are then requested again.
                swipe.isRefreshing = false
                getTop()
                getDynamic()
            }
            fab.setOnClickListener {
                PinglunActivity.start(requireActivity())
            }
        }
        getTop()
        getDynamic()

        // The page counter is advanced before the request is sent. getDynamic() with no argument
        // resolves to the first overload, which asks for page 1 and resets p.
        adapter.loadMoreModule.setOnLoadMoreListener {
            p++
            getDynamic(p)
        }
        // Observed with the view's lifecycle, so the feed reloads after a successful login and the
        // observer goes with the view.
        LiveEventBus.get<Boolean>("login").observe(viewLifecycleOwner) {
            if (it) {
                getTop()
                getDynamic()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    fun getTop() {
        // The response goes to an empty callback, so this request changes nothing on screen.
        QuanZiRequest.QuanZiQun { }
    }

    /**
     * Shared with the adapter, whose constructor receives this same list, which is why it must
     * stay declared above adapter: property initializers run in order, and the inner class reads
     * it while being constructed.
     */
    var list: ArrayList<MultiItemEntity> = ArrayList()
    private val adapter = QuanZiDynamicAdapter()
    /**
     * Last requested page: load-more raises it, getDynamic() resets it to 1 and a failed later
     * page rolls it back.
     */
    private var p = 1

    /**
     * Clears the shared list, tells the adapter, and resets p before requesting page 1, so a refresh
     * or a login event replaces the feed rather than appending to it, and the next load-more asks
     * for page 2. The posts are added back only after the game request completes inside
     * getDynamicGame.
     */
    fun getDynamic() {
        p = 1
        list.clear()
        adapter.notifyDataSetChanged()
        QuanZiRequest.getDynamic(1) { t ->
            if (t != null) {
                adapter.loadMoreModule.loadMoreComplete()
                // Uses the page reported by the response: with p 1 and max_p 1 the footer is ended
                // and hidden, so load-more never fires for a single-page feed.
                if (t.p >= t.max_p) {
                    adapter.loadMoreModule.loadMoreEnd()
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
                getDynamicGame(t.data)
            }
        }

    }

    /**
     * Fetches one later page. The end check uses the requested page, not the one in the response:
     * asking for page 3 when max_p is 3 ends loading. Page 1 would go through getDynamicGame; any
     * other page is appended without game cards.
     */
    fun getDynamic(p: Int = 1) {
        QuanZiRequest.getDynamic(p) { t ->
            if (t != null) {
                adapter.loadMoreModule.loadMoreComplete()
                if (p >= t.max_p) {
                    adapter.loadMoreModule.loadMoreEnd()
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
                if (p == 1) {
                    getDynamicGame(t.data)
                } else {
                    list.addAll(t.data)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // The footer offers a retry, which asks for the same page again.
                this.p = p - 1
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Builds the feed by appending every post in order and, after every third post, one game entry
     * from the game request marked as type 1. Example: with 7 posts and 3 games the order is post,
     * post, post, game, post, post, post, game, post. Once the games run out, the remaining posts
     * follow without cards.
     */
    fun getDynamicGame(dynamicBeans: ArrayList<DynamicBean>) {
        QuanZiRequest.getDynamicGame { t ->
            if (t != null) {
                // count numbers the posts from 1; j is the index of the next unused game.
                var count = 0
                var j = 0
                dynamicBeans.forEach {
                    count++
                    list.add(it)
                    if (count > 0) {
                        // True on the 3rd, 6th, 9th post and so on, which places a game right
                        // after each of those posts.
                        if (count % 3 == 0) {
                            if (j < t.size) {
                                // Setting the type on the game bean is what makes the adapter bind
                                // it with the game layout instead of the post layout.
                                t[j].itemType = 1
                                list.add(t[j])
                                j++
                            }
                        }
                    }
                }
            } else {
                list.addAll(dynamicBeans)
            }
            // Runs even when the game request returns null, so the posts still show, without game
            // cards.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Picks a layout per item from itemType, 0 for posts and 1 for games; LoadMoreModule supplies
     * the loadMoreModule that the fragment drives for paging.
     */
    inner class QuanZiDynamicAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<ViewDataBinding>>(list),
        LoadMoreModule {

        init {
            addItemType(0, R.layout.item_dynamic)
            addItemType(1, R.layout.item_dynamic_game)
        }


        override fun convert(
            holder: BaseDataBindingHolder<ViewDataBinding>,
            item: MultiItemEntity
        ) {
            when (item.itemType) {
                0 -> {
                    // Items of type 0 are taken to be DynamicBean; the cast fails for any other
                    // class with that type.
                    val data = item as DynamicBean
                    val itemBinding = holder.dataBinding as ItemDynamicBinding
                    itemBinding.data = data

                    itemBinding.apply itemBinding@{
                        root.setOnClickListener {
                            // Tapping anywhere on the post row opens its detail screen by id.
                            DynamicDetailActivity.start(requireActivity(), item.id)
                        }
                        tvZan.text = data.zan.toString()
                        tvZan.setOnClickListener {
                            // The count and icon change locally before the request is sent, so the
                            // tap shows at once.
                            val zan = data.zan
                            if (data.is_zan() == 0) {
                                data.setIs_zan(1)
                                data.setZan(zan.plus(1).toString())
                                tvZan.text = data.zan.toString()
                                val drawable = resources.getDrawable(R.drawable.ic_zan1)
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                // A non-null reply replaces the local count with the server's
                                // counts and rebinds every row; on null the local change stays.
                                QuanZiRequest.zan(item.id) {  t->
                                    if (t!=null){
                                        data.setZan(t.counts.toString())
                                        this@itemBinding.data = data
                                        notifyDataSetChanged()
                                    }
                                }
                            } else {
                                data.setIs_zan(0)
                                data.setZan(zan.minus(1).toString())
                                tvZan.text = data.zan.toString()
                                val drawable = resources.getDrawable(R.drawable.ic_nozan)
                                tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                QuanZiRequest.unzan(item.id) {  t->
                                    if (t!=null){
                                        data.setZan(t.counts.toString())
                                        this@itemBinding.data = data
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // The icon is set on every bind from is_zan, since a recycled row may
                        // still show another post's state.
                        if (data.is_zan() == 0) {
                            val drawable = resources.getDrawable(R.drawable.ic_nozan)
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        } else {
                            val drawable = resources.getDrawable(R.drawable.ic_zan1)
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                        }
                        if (data.note == null || data.note.isEmpty()) {
                            // No note hides the tag, and so does any note other than the two
                            // handled below.
                            tvTags.setVisibility(false)
                        } else {
                            tvTags.setVisibility(true)
                            if (data.note == "常驻玩家") {
                                tvTags.setTextColor(Color.parseColor("#FFFF5D5D"))
                                tvTags.setBackgroundResource(R.drawable.bg_tips)
                                tvTags.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        Color.parseColor(
                                            "#FFFFECEC",
                                        ),
                                    ),
                                )
                            } else if (data.note == "资深玩家") {
                                tvTags.setTextColor(Color.parseColor("#FF6A3400"))
                                tvTags.setBackgroundResource(R.drawable.bg_tips)
                                // The tint is cleared so a recycled row does not keep the first
                                // style's tinted background.
                                tvTags.setBackgroundTintList(null)
                            } else {
                                tvTags.setVisibility(false)
                            }
                        }
                        // Each branch sets setHasColors explicitly, so a recycled name view never
                        // keeps the previous row's colour mode.
                        if (data.getColor() == null || data.getColor().isEmpty()) {
                            tvUserName.setTextSize(14f);
                            tvUserName.setHasColors(false, null);
                            tvUserName.text = data.pet_name
                        } else if (data.getColor().size == 1) {
                            tvUserName.setTextSize(14f);
                            tvUserName.text = data.pet_name
                            tvUserName.setHasColors(false, null);
                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // string, so every entry must be a valid colour string.
                            tvUserName.setTextColor(Color.parseColor(data.getColor()[0]))
                        } else {
                            // With two or more colours, all are parsed in order into an IntArray
                            // for the name view, and the first also becomes the plain text colour.
                            val colorArr = IntArray(data.getColor().size)
                            var i = 0
                            data.getColor()?.forEach {
                                colorArr[i] = Color.parseColor(it)
                                i++
                            }
                            tvUserName.setTextSize(14f);
                            tvUserName.setTextColor(Color.parseColor(data.getColor()[0]))
                            tvUserName.text = data.pet_name
                            tvUserName.setHasColors(true, colorArr)
                        }
                        // A non-empty video wins over images: the grid is hidden and the player
                        // shown, and images serve only as the thumbnail.
                        if (data.video!=null&&data.video.length!=0){
                            this@itemBinding.revImg.setVisibility(false)
                            this@itemBinding.videoPlayer.setVisibility(true)
                            if (data.img != null && data.img.isNotEmpty()) {
                                if (data.img.size > 0) {
                                    // Only the first image is loaded, centre-cropped with 15-pixel
                                    // rounded corners, into a new ImageView used as the thumbnail.
                                    val pic = ImageView(videoPlayer.getContext());
                                    Glide.with(videoPlayer.getContext())
                                        .load(data.img.get(0))
                                        .apply(
                                            RequestOptions()
                                                .transforms(
                                                    CenterCrop(),
                                                    RoundedCorners(15)
                                                )
                                        )
                                        .into(pic)
                                    videoPlayer.setThumbImageView(pic);
                                }
                            }

                            // The player loops, hides its controls after 2000 ms and shows no
                            // Wi-Fi prompt.
                            videoPlayer.setNeedShowWifiTip(false)
                            videoPlayer.setLooping(true);
                            videoPlayer.setDismissControlTime(2000)

                            videoPlayer.setIsTouchWiget(true);
                            videoPlayer.setThumbPlay(true);
                            // The back button stays hidden in the list and is shown only once
                            // fullscreen is entered, where it returns from the full window.
                            videoPlayer.getBackButton().setVisibility(View.GONE)
                            videoPlayer.getBackButton().setOnClickListener({
                                GSYVideoManager.backFromWindowFull(
                                    videoPlayer.getContext()
                                )
                            })

                            videoPlayer.getFullscreenButton().setOnClickListener({
                                videoPlayer.getBackButton().setVisibility(View.VISIBLE)
                                videoPlayer.startWindowFullscreen(
                                    videoPlayer.getContext(),
                                    false,
                                    false
                                );
                            })
                            // The start button toggles by current state: paused resumes, playing
                            // pauses, and any other state starts playback from scratch.
                            videoPlayer.getStartButton().setOnClickListener(View.OnClickListener {
                                when (videoPlayer.getCurrentState()) {
                                    GSYVideoView.CURRENT_STATE_PAUSE -> {
                                        videoPlayer.onVideoResume(false)
                                    }

                                    GSYVideoView.CURRENT_STATE_PLAYING -> {
                                        videoPlayer.onVideoPause()
                                    }

                                    else -> videoPlayer.startPlayLogic()
                                }
                            })

                            // Tags the player with the row's adapter position.
                            videoPlayer.setPlayPosition(holder.getPosition())

                            videoPlayer.setLockLand(true);//锁定横屏
                            videoPlayer.setAutoFullWithSize(true);
                            videoPlayer.setShowFullAnimation(true);
                            videoPlayer.getBackButton().setVisibility(View.GONE)
                            // orientationUtils is an imported top-level variable, overwritten on
                            // every video bind, so it holds the instance from the most recently
                            // bound video row.
                            orientationUtils = OrientationUtils(requireActivity())
                            videoPlayer.getFullscreenButton().setOnClickListener({
                                // Lets the orientation helper handle the tap, then opens
                                // fullscreen with both of startWindowFullscreen's flags set to
                                // true.
                                orientationUtils?.resolveByClick()
                                videoPlayer.startWindowFullscreen(videoPlayer.getContext(), true, true)
                            })

                            videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                                override fun onPrepared(url: String?, vararg objects: Any?) {
                                    super.onPrepared(url, *objects)
                                    // When playback is prepared in fullscreen, this player is
                                    // registered as the manager's last listener.
                                    val isFullscreen = this@itemBinding.videoPlayer.isIfCurrentIsFullscreen()
                                    if (isFullscreen)
                                        GSYVideoManager.instance()
                                            .setLastListener(this@itemBinding.videoPlayer)
                                }

                                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                                    super.onEnterFullscreen(url, *objects)


                                }

                                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                                    super.onQuitFullscreen(url, *objects)
                                }
                            })
                            // Set up last, after its thumbnail, buttons and callback are all in
                            // place.
                            this@itemBinding.videoPlayer.setUp(data.video, true, "");
                        }else{
                            if (data.img != null && data.img.isNotEmpty()) {
                                revImg.setVisibility(true)
                                videoPlayer.setVisibility(false)
                                // Six spans let one image take the full width, two take half each
                                // and three or more take a third: with 5 images the rows hold 3
                                // and 2.
                                val layout = GridLayoutManager(requireContext(), 6)
                                val size = data.img.size
                                layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    override fun getSpanSize(position: Int): Int {
                                        return when (size) {
                                            1 -> 6
                                            2 -> 3
                                            else -> 2
                                        }
                                    }
                                }
                                // A divider is added only when the recycled grid has none, so
                                // rebinding the same view does not stack spacing.
                                if (revImg.getItemDecorationCount() > 0) {
                                    val dt = revImg.getItemDecorationAt(0)
                                    if (dt == null) {
                                        revImg.addItemDecoration(gridDivider!!.build())
                                    }
                                } else {
                                    revImg.addItemDecoration(gridDivider!!.build())
                                }
                                revImg.layoutManager = layout
                                // A new image adapter is built for each bind from the post's
                                // images and video.
                                val adapter = DynamicImageAdapter(
                                    R.layout.game_detail_banner_item1,
                                    data.img,data.video,
                                )
                                revImg.adapter = adapter
                                adapter.setOnItemClickListener { adapter, view, position ->
                                    reviewImages(this@QuanZiDynamicFragment,data.img,position)
                                }

                            } else {
                                // A post with neither video nor images shows no media area.
                                revImg.setVisibility(false)
                                videoPlayer.setVisibility(false)
                            }
                        }
                    }
                }
                1 -> {
                    // Items of type 1 come only from getDynamicGame, which sets the type on each
                    // game bean it inserts.
                    val data = item as DynamicGameBean
                    val itemBinding = holder.dataBinding as ItemDynamicGameBinding
                    itemBinding.apply {
                        root.setOnClickListener {
                            GameDetailActivity.start(requireContext(), data.id)
                        }
                        setData(data)
                        rb.setGrade(data.tuijianzhishu)
                        // The subtitle joins point, type and size, separated by spaces.
                        tvType.text = "${data.point}  ${data.type}   ${data.size}"

                        tvDown.setOnClickListener {
                            // The download text opens the same game detail screen as tapping the
                            // card.
                            GameDetailActivity.start(requireContext(), data.id)
                        }
                    }
                }
            }
        }

    }

    override fun onPause() {
        // Pauses the shared video manager before the fragment's own pause, so playback does not
        // continue after the fragment leaves the foreground.
        GSYVideoManager.onPause()
        super.onPause()
    }

}
