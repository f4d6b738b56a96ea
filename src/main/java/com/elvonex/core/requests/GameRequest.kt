/*
 * Wraps the app's game, group-chat and server endpoints as fire-and-forget calls that report
 * results through callbacks. Each public function starts its own RxLifeScope coroutine. Functions
 * that build their request here issue an RxHttp GET with shared query parameters (member id and
 * language, plus uid, timestamp and sign for signed calls) and parse the reply into Code or Codes.
 * onErrorReturn turns any transport or parsing exception into a code-0 object carrying the
 * exception text, so server errors and network errors go down the same branch. Callbacks run only
 * when code equals 1, and nothing is stored between calls: MMKVConsts values are read fresh each
 * time.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Chosen
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Game
import com.elvonex.core.beans.GameDiscuss
import com.elvonex.core.beans.GameGift
import com.elvonex.core.beans.GroupChat
import com.elvonex.core.beans.GroupChatItem
import com.elvonex.core.beans.QunInfo
import com.elvonex.core.beans.ServerV3
import com.elvonex.core.beans.Sort
import com.elvonex.core.beans.YuYue
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import com.rxlife.coroutine.RxLifeScope
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

object GameRequest {

    /**
     * 精选列表
     */
    fun chosen(page:Int, response: (Chosen) -> Unit){
        // A new scope is created per call, and the request itself is built by chosenCoroutine,
        // which receives the callback unchanged; yuyue and yuyueAdd below delegate in the same
        // way.
        RxLifeScope().launch {
            chosenCoroutine(page, response)
        }
    }

    /**
     * 预约列表
     */
    fun yuyue(response: (ArrayList<YuYue>) -> Unit){
        RxLifeScope().launch {
            yuyueCoroutine(response)
        }
    }

    /**
     * 添加预约
     */
    fun yuyueAdd(gid:String,response: () -> Unit){
        RxLifeScope().launch {
            yuyueAddCoroutine(gid,response)
        }
    }

    /**
     * 其他游戏排序
     */
    fun otherSort(type: String, page: Int, response: (p: Int, maxP: Int, data: ArrayList<Game>) -> Unit){
        RxLifeScope().launch {
            // type and p are forwarded as given, and member_id and language are read from
            // MMKVConsts at the moment the request is built.
            val code  = RxHttp.get(GlobalConsts.SORT_V3)
                .add("type",type)
                .add("p",page)
                .add("member_id",MMKVConsts.sub)
                .add("language",MMKVConsts.language)
                .toClass<Codes<Game>>()
                .onErrorReturn {
                    // On any exception the fallback has code 0, an empty list and the exception's
                    // toString as its message, so a timeout ends in a toast of that text rather
                    // than a crash.
                    Codes(0,ArrayList(),it.toString())
                }.await()
            // Only code 1 counts as success; the callback gets the server's p and max_p so the
            // caller can track paging.
            if (code.code == 1){
                response(code.p,code.max_p,code.data)
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 游戏礼包
     */
    fun gameGift(gid: String, response: (GameGift) -> Unit){
        RxLifeScope().launch {
            val code  = RxHttp.get(GlobalConsts.GAME_GIFT)
                .add("gid",gid)
                .add("member_id",MMKVConsts.sub)
                .add("language",MMKVConsts.language)
                .toClass<Code<GameGift>>()
                .onErrorReturn {
                    // The empty GameGift exists only to satisfy the constructor; with code 0 it is
                    // never handed to the callback.
                    Code<GameGift>(0, GameGift(),it.toString())
                }
                .await()
            // There is no else branch, so any failure is silent here and the callback is simply
            // not called.
            if (code.code == 1){
                // A success reply with null data also skips the callback.
                code.data?.let { response(it) }
            }
        }
    }

    /**
     * 游戏帖子
     */
    fun gameDiscuss(gid: String, page: Int, response: (p: Int, maxP: Int,data: ArrayList<GameDiscuss>) -> Unit){
        RxLifeScope().launch {
            // This is a signed request: uid, the current time and httpSign(uid) are sent together,
            // and the game id travels under the key id rather than gid.
            val code  = RxHttp.get(GlobalConsts.GAME_DISCUSS)
                .add("id",gid)
                .add("uid",MMKVConsts.uid)
                .add("t", time)
                .add("member_id",MMKVConsts.sub)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("p", page)
                .add("language",MMKVConsts.language)
                .toClass<Codes<GameDiscuss>>()
                .onErrorReturn {
                    Codes(0, ArrayList(),it.toString())
                }
                .await()
            if (code.code == 1){
                response(code.p,code.max_p,code.data)
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 游戏分类
     */
    fun sort(response: (ArrayList<Sort>) -> Unit){
        RxLifeScope().launch {
            // The action is chosen through ct and ac in the query string on Base.BASEURL, while
            // the group and server calls below use Base.BASEURLV3.
            val code  =RxHttp.get(Base.BASEURL+"/?ct=app&ac=fenlei")
                .add("language",MMKVConsts.language)
                .add("member_id",MMKVConsts.sub)
                .toClass<Codes<Sort>>()
                .onErrorReturn {
                    Codes(0, ArrayList(),it.toString())
                }.await()
            if (code.code == 1){
                response(code.data)
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 推荐群聊
     */
    fun groupChat(type: Int, page: Int, response: (p: Int, maxP: Int, my: ArrayList<GroupChatItem>, hot: ArrayList<GroupChatItem>) -> Unit){
        RxLifeScope().launch {
            // One reply carries two lists: GroupChat.list reaches the callback as my and
            // GroupChat.tuijian as hot, with paging taken from the GroupChat body rather than the
            // envelope.
            val code  = RxHttp.get(Base.BASEURLV3+"/?ct=app&ac=qun_tuijian")
                .add("type", type)
                .add("uid", MMKVConsts.uid)
                .add("p", page)
                .add("member_id",MMKVConsts.sub)
                .add("language",MMKVConsts.language)
                .toClass<Code<GroupChat>>()
                .onErrorReturn {
                    Code<GroupChat>(0, GroupChat(),it.toString())
                }.await()
            if (code.code == 1){
                code.data?.let { response(it.p,it.max_p,it.list,it.tuijian) }
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 加群
     */
    fun addGroup(id: String, response: (String) -> Unit){
        RxLifeScope().launch {
            // Same signed parameter set as gameDiscuss; the callback receives the server's string
            // data on success.
            val code  = RxHttp.get(Base.BASEURLV3+"/?ct=app&ac=join_qun")
                .add("id",id)
                .add("uid",MMKVConsts.uid)
                .add("t", time)
                .add("member_id",MMKVConsts.sub)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("language",MMKVConsts.language)
                .toClass<Code<String>>()
                .onErrorReturn {
                    Code<String>(0, String(),it.toString())
                }.await()
            if (code.code == 1){
                response(code.data!!)
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 游戏服务器列表
     * @param page Int
     * @param type Int
     * @param response Function3<Int, Int, ArrayList<ServerV3>, Unit>
     */
    fun server(page: Int, type: Int = 0, response: (p: Int, maxP: Int, servers: ArrayList<ServerV3>) -> Unit){
        // type defaults to 0 when callers omit it; paging works as in otherSort.
        RxLifeScope().launch {
            val code  = RxHttp.get(Base.BASEURLV3+"/?ct=app&ac=servers")
                .add("p",page)
                .add("type", type)
                .add("member_id",MMKVConsts.sub)
                .add("language",MMKVConsts.language)
                .toClass<Codes<ServerV3>>()
                .onErrorReturn {
                    Codes(0, ArrayList(),it.toString())
                }.await()
            if (code.code == 1){
                response(code.p,code.max_p,code.data)
            }else{
                code.message.toast()
            }
        }
    }

    /**
     * 生成游戏群
     * @param id String?
     * @param response Function1<QunInfo?, Unit>
     */
    fun genGameQun(id: String?, response: (QunInfo?) -> Unit){
        RxLifeScope().launch {
            // id is nullable and passed to add as it is; this call uses the app2022 action group.
            val code  = RxHttp.get(Base.BASEURLV3+"/?ct=app2022&ac=game_qun")
                .add("id",id)
                .add("uid",MMKVConsts.uid)
                .add("t", time)
                .add("member_id",MMKVConsts.sub)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("language",MMKVConsts.language)
                .toClass<Code<QunInfo>>()
                .onErrorReturn {
                    // The fallback carries null data, matching the nullable callback parameter.
                    Code<QunInfo>(0, null,it.toString())
                }.await()
            // Success can still deliver a null QunInfo, and failures produce no toast.
            if (code.code == 1){
                response(code.data)
            }
        }
    }

    /**
     * 退出游戏群
     * @param id String?
     * @param response Function0<Unit>
     */
    fun exitGameQun(id: String?, response: () -> Unit){
        RxLifeScope().launch {
            val code  = RxHttp.get(Base.BASEURLV3+"/?ct=app2022&ac=esc_qun")
                .add("id",id)
                .add("uid",MMKVConsts.uid)
                .add("t", time)
                .add("member_id",MMKVConsts.sub)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("language",MMKVConsts.language)
                .toClass<Code<String>>()
                .onErrorReturn {
                    Code<String>(0, null,it.toString())
                }.await()
            // Any data in the reply is ignored; the callback only signals that leaving the group
            // succeeded.
            if (code.code == 1){
                response()
            }else{
                code.message.toast()
            }
        }
    }
}
