/*
 * Shows a user's game roles. The list is collapsed to at most two rows until isExpanded is set.
 * Each holder gets the game name, its role, its index and the full role count.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.MyGameRoleResult
import com.dalsalor.yiyuan.databinding.NewItemMyGameRoleBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.NewRoleViewHolder

class GameRoleAdapter(data: List<MyGameRoleResult>) : RecyclerView.Adapter<NewRoleViewHolder>() {

    private var roles: List<MyGameRoleResult> = data
    /**
     * Changing this does not refresh the list, so the caller must notify the adapter afterwards.
     */
    var isExpanded: Boolean = false

    /**
     * The setter is renamed on the JVM because the explicit setGameName(String) below would
     * otherwise have the same signature.
     */
    @set:JvmName("setGameNameValue")
    var gameName: String = ""

    fun setGameName(gameName: String) {
        this.gameName = gameName
    }

    override fun getItemCount(): Int =
        if (isExpanded) {
            roles.size
        } else {
            // For example, with 5 roles the list shows 2 rows while collapsed and 5 when expanded.
            // With 1 role it shows 1 row either way.
            if (roles.size > 2) 2
            else roles.size
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewRoleViewHolder {
        return NewRoleViewHolder(NewItemMyGameRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NewRoleViewHolder, position: Int) {
        // This holder is kept out of the recycle pool, so a view bound for one role is not reused
        // for another.
        holder.setIsRecyclable(false)
        // The total roles.size is passed, not the visible count, so while collapsed the holder
        // still sees 5 of 5 roles.
        holder.bind(gameName, roles[position], position, roles.size)
    }
}
