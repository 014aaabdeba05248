/*
 * Shows one study-room note, lets its text be copied and deletes it on request. The view model
 * carries both the note data and the delete result as observed data. Both observers are registered
 * in onCreate before the note is requested with the id from the intent. The page closes only when
 * the delete result reports success.
 */
package com.solmevik.studyroom.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import app.studyroom.binding.NoteDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.viewmodel.NodeViewModel

/**
 * A note of the study room ("intent_node_id"): its title, the resource it was written on, its time
 * and text. The text can be copied; deleting the note closes the page once the server has done it.
 */
@Route(path = "/studyroom/NodeActivity")
class NodeActivity : BaseActivity() {

    private lateinit var binding: NoteDetailBinding
    private val viewModel by viewModels<NodeViewModel>()
    /**
     * The id falls back to an empty string when the intent carries none.
     */
    private val nodeId by extraOf("intent_node_id", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setOnLeftClickListener { finish() }

        viewModel.getNoteData().observe(this) {
            binding.noteTitle.text = it.recommend_title
            binding.noteBelong.text = it.other_resource_title
            binding.noteTime.text = it.create_time
            binding.noteContent.text = it.content
        }
        viewModel.getDelResult().observe(this) {
            // On failure the page stays open and shows the server's message, or an empty toast
            // when the message is null.
            if (it.isSuccess()) finish() else showToast(it.msg ?: "")
        }
        binding.noteCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copy takes the text currently displayed, not a fresh read of the note.
            clipboard.setPrimaryClip(ClipData.newPlainText("note", binding.noteContent.text))
            showToast("已复制")
        }
        // Nothing changes here until the delete result arrives through the observer above.
        binding.noteDelete.setOnClickListener { viewModel.delNode(nodeId) }
        viewModel.getNodeData(nodeId)
    }
}
