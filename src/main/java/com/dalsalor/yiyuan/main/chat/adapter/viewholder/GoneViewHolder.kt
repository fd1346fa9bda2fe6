/*
 * Holds a NimGoneItemBinding row, passing it straight to BaseViewHolder.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimGoneItemBinding

class GoneViewHolder(val nimGoneItemBinding: NimGoneItemBinding) : BaseViewHolder(nimGoneItemBinding)
