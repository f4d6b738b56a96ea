/*
 * Shows a two-column grid of live rooms. The rooms come page by page from LiveRequest.getLiveList,
 * and after the first page, on initial load and on each pull-to-refresh, the ten rooms built in
 * setCurrentData are added too. The page counter mP is shared by the initial load, the refresh
 * listener and the load-more listener: the first two reset it to 1, while load-more raises it
 * before each request and stops once it reaches the response's max_p. Tapping a card checks login
 * and MMKVConsts.imOpen, then asks the IM group manager for the room's group info and opens
 * LiveActivity only when the first result code is 0.
 */
package com.tellerel.core.fragments.v3

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.beans.LiveRoomBean
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.requests.LiveRequest
import com.tellerel.core.R
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.live.LiveActivity
import com.tellerel.core.databinding.FragmentLiveBinding
import com.tellerel.core.databinding.ItemFragmentLiveBinding
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.utils.internalStartActivity
import com.tellerel.core.utils.startLogin
import com.tellerel.core.utils.toast
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class LiveFragment : BaseFragment() {
    companion object {
        /**
         * Attaches an empty Bundle as arguments, so the fragment reads no parameters at creation.
         */
        fun newInstance(): LiveFragment {
            val args = Bundle()
            val fragment = LiveFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; init runs only when this is non-null.
     */
    private var bind: FragmentLiveBinding?=null

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * to each new RecyclerView; being an inner class lets it call requireContext and toast.
     */
    val adapter=Adapter()

    /**
     * Number of the page most recently requested from LiveRequest.getLiveList, starting at 1.
     */
    var mP=1

    /**
     * Holds the locally built rooms that are appended after the first page of server results.
     */
    var currentData:MutableList<LiveRoomBean> = mutableListOf()


    /**
     * Appends ten fixed rooms in order without clearing first, so calling it twice would list them
     * twice; init empties the list beforehand.
     */
    fun setCurrentData(){
       var bean=LiveRoomBean(id = "1", image = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.3dmgame.com%2Fuploads%2Fimages%2Fnews%2F20210518%2F1621328761_567060.jpg&refer=http%3A%2F%2Fimg.3dmgame.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645760109&t=516a9e62c1439f4bf11db64f9c909a2d", title = "全武器教学，带萌新过任务", nickname = "测试用户1", num = "0")
        var bean1=LiveRoomBean(id = "1", image = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fi.17173cdn.com%2F0561y4%2FYWxqaGBf%2Fgamebase%2Fgame-cover-horizontal%2FhoDDcgbmEtrlwzE.jpg%21a-3-800x.jpg&refer=http%3A%2F%2Fi.17173cdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645760250&t=3ee998d4ae4534b7933a60f66d819bb3", title = "搞起来！！播各种游戏", nickname = "测试用户2", num = "0")
        var bean2=LiveRoomBean(id = "2", image = "https://img1.baidu.com/it/u=322983203,3005631970&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", title = "2k画质线上大镖客", nickname = "测试用户3", num = "0")
        var bean3=LiveRoomBean(id = "3", image = "https://img1.baidu.com/it/u=3456955302,4283051753&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", title = "新服0606PVP，领跑全服", nickname = "测试用户4", num = "0")
        var bean4=LiveRoomBean(id = "4", image = "https://img1.baidu.com/it/u=153857104,3802108975&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281", title = "德棍白给日记", nickname = "测试用户5", num = "0")
        var bean5=LiveRoomBean(id = "5", image = "https://img0.baidu.com/it/u=1220436014,3300135972&fm=26&fmt=auto", title = "4倍了，冲呀兄弟们", nickname = "测试用户6", num = "0")
        var bean6=LiveRoomBean(id = "5", image = "https://img0.baidu.com/it/u=1546506542,3000309094&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500", title = "超高返利，白送648！", nickname = "测试用户7", num = "0")
        var bean7=LiveRoomBean(id = "6", image = "https://img1.baidu.com/it/u=2684348906,4287248450&fm=253&fmt=auto&app=138&f=JPEG?w=1111&h=500", title = "工会招主播招兄弟带升级", nickname = "测试用户8", num = "0")
        var bean8=LiveRoomBean(id = "7", image = "https://img0.baidu.com/it/u=1937576027,227843673&fm=253&fmt=auto&app=138&f=JPG?w=550&h=413", title = "欢迎来到我的直播间~", nickname = "测试用户9", num = "0")
        var bean9=LiveRoomBean(id = "2", image = "https://img1.baidu.com/it/u=1638968217,1505111871&fm=253&fmt=auto&app=138&f=JPEG?w=888&h=500", title = "开饭啦！", nickname = "测试用户10", num = "0")

        currentData.add(bean)
        currentData.add(bean1)
        currentData.add(bean2)
        currentData.add(bean3)
        currentData.add(bean4)
        currentData.add(bean5)
        currentData.add(bean6)
        currentData.add(bean7)
        currentData.add(bean8)
        currentData.add(bean9)

    }

    private var list = arrayListOf<String>("1","2")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached.
        bind=FragmentLiveBinding.inflate(layoutInflater)
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind?.let {
            init(it)
        }
    }
    fun init(binding: FragmentLiveBinding){
        // Refills currentData on each init, so a recreated view shows the ten local rooms once.
        currentData.clear()
        setCurrentData()
        with(binding){
            rev.layoutManager=GridLayoutManager(requireContext(),2)
            rev.adapter=adapter
            swipe.setOnRefreshListener {
                mP=1
                LiveRequest.getLiveList(mP){
                    // setNewInstance replaces the list, so the ten local rooms from setCurrentData
                    // are appended again after each refresh rather than piling up.
                    adapter.setNewInstance(it?.data)
                    adapter.addData(currentData)
                    swipe.isRefreshing=false
                }
            }

            adapter.loadMoreModule.setOnLoadMoreListener {
                // Raised before the request, so the first load-more asks for page 2 after the
                // initial page 1.
                mP++
                LiveRequest.getLiveList(mP){
                    // A null response is treated as the end of the list; loadMoreEnd(true) ends
                    // load-more for this list.
                    if(it==null){
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }else{
                        it.data?.let { data -> adapter.addData(data) }
                        adapter.loadMoreModule.loadMoreComplete()
                        // With max_p 3, loading page 3 leaves mP at 3, so 3 >= 3 ends load-more.
                        if(mP>=it.max_p){
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                }
            }
        }

        // If the response is null, setNewInstance(null) leaves only the local rooms, and the
        // load-more state is left untouched.
        mP=1
        LiveRequest.getLiveList(mP){
            adapter.setNewInstance(it?.data)
            adapter.addData(currentData)
            it?.let {
                adapter.loadMoreModule.loadMoreComplete()
                if(mP>=it.max_p){
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }


    /**
     * Binds each LiveRoomBean to item_fragment_live; implementing LoadMoreModule is what gives
     * this adapter the loadMoreModule used in init.
     */
    inner class Adapter: BaseQuickAdapter<LiveRoomBean, BaseDataBindingHolder<ItemFragmentLiveBinding>>(R.layout.item_fragment_live),LoadMoreModule{
        override fun convert(holder: BaseDataBindingHolder<ItemFragmentLiveBinding>, item: LiveRoomBean) {
            holder.dataBinding?.data=item
            val roomId = item.room_id
            // A room counts as not live only when status isn't "1" and room_id is null or blank;
            // for example, status "0" with room_id "abc" still gets the live label.
            if (item.status != "1" && (roomId==null || roomId.isBlank())) {
                holder.dataBinding?.tvLiveState?.text = "未直播"
                holder.dataBinding?.tvLiveState?.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#575656"))
            } else {
                holder.dataBinding?.tvLiveState?.text = "直播中"
                // Clearing the tint falls back to the background from the item layout.
                holder.dataBinding?.tvLiveState?.backgroundTintList = null
            }
            holder.itemView.setOnClickListener {
                // When startLogin returns false, the tap does nothing more.
                if (!startLogin()) return@setOnClickListener
                if (!MMKVConsts.imOpen) {
                    toast("未配置直播参数")
                    return@setOnClickListener
                }
                // Applies the same rule as the state label, so only cards shown as not live are
                // stopped here with a toast.
                if (item.status != "1") {
                    val roomId = item.room_id
                    if (roomId==null || roomId.isBlank()) {
                        toast("该房间暂未开播")
                        return@setOnClickListener
                    }
                }
                // Requests info for one group whose id is the room_id; the callback reads only
                // index 0 of the result list.
                V2TIMManager.getGroupManager().getGroupsInfo(arrayListOf(item.room_id), object :
                    V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                    override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
                        t?.let {
                            Log.e("TUIUtils群聊", "onSuccess: " + it[0].resultCode)
                            // A result code of 0 means the group info was found, and only then is
                            // LiveActivity opened with the room id.
                            if (it[0].resultCode == 0) {
                                LiveActivity.start(requireContext(), item.room_id)
                            } else {
                                toast("进入直播间失败")
                            }
                        }
                    }

                    // Every error is handled as an expired login: the uid in MMKVConsts is cleared
                    // and LoginActivity is opened.
                    override fun onError(code: Int, desc: String?) {
                        Log.e("TUIUtils群聊", "onError: " + code + "   " + desc)
                        toast("登录失效，请重新登录")
                        MMKVConsts.uid = ""
                        internalStartActivity(requireActivity(), LoginActivity::class.java, arrayOf())
                    }
                })
            }
        }


    }

}
