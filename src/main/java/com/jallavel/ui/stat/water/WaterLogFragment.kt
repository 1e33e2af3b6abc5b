/*
 * Lists today's water entries, lets each be deleted through the adapter callback, and opens an
 * intake dialog from the add button. onViewCreated builds a DiaryViewModel from database-backed
 * repositories, asks it for water between the start and end of today, then observes todayWater.
 * Each successful result carries the user and the entries; the user is kept so the dialog can show
 * the user's water unit.
 */
package com.jallavel.ui.stat.water

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jallavel.databinding.FragmentWaterLogBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.User
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.adapter.WaterLogAdapter
import com.jallavel.ui.dialog.WaterIntakeDialog
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.utils.Result

import java.time.LocalDateTime
import java.time.LocalTime

class WaterLogFragment : Fragment() {

    private var _binding: FragmentWaterLogBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until a successful result arrives with a non-null user.
     */
    private var user: User? = null
    private lateinit var viewModel: DiaryViewModel
    private lateinit var waterLogAdapter: WaterLogAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val diaryViewModelFactory = getFactory(requireContext())
        // Scoped to this fragment, so the same DiaryViewModel is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this, diaryViewModelFactory)[DiaryViewModel::class.java]

        waterLogAdapter = WaterLogAdapter(this, deleteWaterLog = { water ->
            viewModel.deleteWaterLog(water)
        })
        binding.waterLogRv.adapter = waterLogAdapter
        // Whole current day, from its first to its last instant
        val now = LocalDateTime.now()
        val startDateTime: LocalDateTime = now.with(LocalTime.MIN)
        val endDateTime: LocalDateTime = now.with(LocalTime.MAX)
        // At 14:30 on some day this requests 00:00 through 23:59:59.999999999 of that same day.
        viewModel.getWaterBetweenDate(startDateTime, endDateTime)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.todayWater.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    val user = result.data.first
                    // With no user the list and unit are left unchanged, even though entries may
                    // have been returned.
                    if (user != null) {
                        this.user = user
                        waterLogAdapter.data = result.data.second
                        waterLogAdapter.waterUnit = user.waterUnit
                    }
                }
                is Result.Error -> {

                }
                else -> {//Result.Loading
                }
            }
        })

        binding.addWaterFab.setOnClickListener {
            showWaterDialog()
        }
    }

    private fun showWaterDialog() {
        val waterIntakeDialog = WaterIntakeDialog()
        // Before any user has loaded, the dialog is shown with no arguments at all.
        if (user != null) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_WATER_UNIT", user!!.waterUnit)
            waterIntakeDialog.arguments = bundle
        }
        // Shown through the parent's fragment manager rather than this fragment's children.
        waterIntakeDialog.show(parentFragmentManager, "WaterIntakeDialog")
    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        // Both DAOs come from the same getInstance call with the application context, so the
        // database is not tied to this fragment.
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val userRepository = UserRepository(userDao)
        val usdaFoodDao = AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        val usdaLocalRepository = UsdaLocalRepository(usdaFoodDao)
        return DiaryViewModelFactory(userRepository, usdaLocalRepository)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction.
        _binding = null
    }

}
