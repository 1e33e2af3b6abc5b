/*
 * Shows a week of water intake for the current user: a seven-day bar chart, a list of top water
 * sources and a daily average. Each load or page change asks DiaryViewModel for entries between
 * two times, and its todayFood result drives all three views. Plain water entries are added to the
 * water content of logged USDA foods, both in ounces. `startWeek` is the shared cursor: the
 * buttons move it, and the chart reads it again when results arrive.
 */
package com.jallavel.ui.stat.water

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallavel.R
import com.jallavel.databinding.FragmentWaterStatBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.User
import com.jallavel.db.entity.Water
import com.jallavel.db.model.WaterUnit
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.adapter.StatAdapter
import com.jallavel.ui.dialog.WaterIntakeDialog
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.ui.mydiary.FoodHelperClass
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Result
import com.jallavel.utils.Utils
import com.jallavel.utils.WaterUtils
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

class WaterStatFragment : Fragment() {

    /**
     * Rebuilt on every successful result; the chart's touch listener indexes into it, so it must
     * stay in day order.
     */
    private lateinit var barSet: MutableSet<Pair<String, Float>>
    private lateinit var viewModel: DiaryViewModel
    private var currentDate: LocalDateTime? = null
    /**
     * Cached from the last successful result so the add-water dialog can get the user's unit; null
     * until the first result arrives.
     */
    private var user: User? = null

    private var _binding: FragmentWaterStatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!

    private lateinit var startWeek: LocalDateTime

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaterStatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticHelpar.logScreen("WaterStatFragment")
        // The factory gives the view model the user and USDA food repositories, which it needs to
        // fill todayFood.
        val viewModelProvider = ViewModelProvider(this, getFactory(requireContext()))
        viewModel = viewModelProvider.get(DiaryViewModel::class.java)
        // The window is the seven days ending today, from start of day to end of day; e.g. run on
        // a Wednesday, it covers Thursday 00:00 through today 23:59:59.999999999.
        startWeek = LocalDateTime.now().minusWeeks(1)
        val endWeek = startWeek.plusWeeks(1)
        val startTime = startWeek.plusDays(1).with(LocalTime.MIN)
        val endTime = endWeek.with(LocalTime.MAX)
        viewModel.getFoodBetweenDate(startTime, endTime)
        // The observer uses viewLifecycleOwner, so results stop reaching the binding once the view
        // is destroyed.
        observeWater()
        binding.weekStart.text = getDateAndMonth(startTime)
        binding.weekEnd.text = getDateAndMonth(endTime)
        // Only night mode changes the label colour; otherwise the chart keeps its own default.
        setBarLabelTextColor()
        setUpClickListener()
        binding.addWaterFab.setOnClickListener {
            showWaterDialog()
        }
    }

    private fun setUpClickListener() {
        binding.btnCalendarPrev.setOnClickListener {
            // The start moves by whole weeks and the end is recomputed from it, so each page keeps
            // the same seven-day span as the first load.
            startWeek = startWeek.minusWeeks(1)
            val endWeek = startWeek.plusWeeks(1)
            val startTime = startWeek.plusDays(1).with(LocalTime.MIN)
            val endTime = endWeek.with(LocalTime.MAX)
            viewModel.getFoodBetweenDate(startTime, endTime)
            binding.weekStart.text = getDateAndMonth(startTime)
            binding.weekEnd.text = getDateAndMonth(endTime)
        }

        binding.btnCalendarForw.setOnClickListener {
            startWeek = startWeek.plusWeeks(1)
            val endWeek = startWeek.plusWeeks(1)
            val startTime = startWeek.plusDays(1).with(LocalTime.MIN)
            val endTime = endWeek.with(LocalTime.MAX)
            viewModel.getFoodBetweenDate(startTime, endTime)
            binding.weekStart.text = getDateAndMonth(startTime)
            binding.weekEnd.text = getDateAndMonth(endTime)
        }
    }

    private fun showWaterDialog() {
        val dialog = WaterIntakeDialog()
        // If no result has loaded yet, the dialog is shown with no arguments and no unit.
        user?.let { user ->
            val args = Bundle().apply {
                putSerializable("EXTRA_WATER_UNIT", user.waterUnit)
            }
            dialog.arguments = args
        }

        dialog.show(parentFragmentManager, "WaterIntakeDialog")
    }

    private fun setBarLabelTextColor() {
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            binding.waterBarChart.labelsColor =
                ResourcesCompat.getColor(
                    resources, R.color.white, requireActivity().theme
                )
        }
    }

    private fun observeWater() {
        // Error and Loading results are ignored, so the views keep whatever they last showed. A
        // Success with a null user also changes nothing.
        viewModel.todayFood.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    result.data.user?.let { user ->
                        this.user = user
                        setUpBarChart(user, result.data.water, result.data.usdaFood)
                        setUpTopFoods(user, result.data.water, result.data.usdaFood)
                    }
                }
                is Result.Error -> {
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Builds the ranked source list and the average from the same totals, so the two always agree.
     */
    private fun setUpTopFoods(user: User, water: List<Water>, usdaFood: List<UsdaFood>) {
        val totalWaterInOunce: Int =
            water.sumOf { it.waterAmountInOunce }.roundToInt()
        val data: MutableList<TopWater> = prepareUsdaList(usdaFood)
        // All tap-water entries are merged into one row, counted by the number of entries.
        data.add(TopWater(totalWaterInOunce, "Water, Tap", water.size))

        // Sorting comes before the zero filter; dropping zero rows does not change the average
        // sum.
        val updatedData = data.sortedByDescending { it.totalWaterInOunce }
            .filter { it.totalWaterInOunce != 0 }
            .toMutableList()

        val adapter = StatAdapter(user.waterUnit, requireContext())
        binding.topFoodRv.adapter = adapter
        adapter.data = updatedData

        // Weekly average
        val average = updatedData.sumOf { it.totalWaterInOunce } / 7
        when (user.waterUnit) {
            WaterUnit.Millilitre -> {
                binding.averageWater.text = getString(R.string.ml_format, WaterUtils.toMl(average))
            }
            WaterUnit.Ounce -> {
                binding.averageWater.text = getString(R.string.oz_format, average)
            }
            else -> {}
        }

    }

    /**
     * Entries with the same name are merged into one row, so a food logged three times shows once
     * with totalEntries 3. Ounces are rounded per food, before any summing.
     */
    private fun prepareUsdaList(usdaFood: List<UsdaFood>): MutableList<TopWater> {
        val groupedData = usdaFood.groupBy { it.name }
        val data = mutableListOf<TopWater>()
        for ((name, usdaFoodList) in groupedData) {
            // "255" is the USDA nutrient id for water
            val waterIngredient = FoodHelperClass.getUsdaTotalEatenMacro(usdaFoodList, "255")
            data.add(TopWater(Utils.toOunce(waterIngredient).roundToInt(), name, usdaFoodList.size))
        }
        return data
    }

    private fun setUpBarChart(user: User, water: List<Water>, usdaFood: List<UsdaFood>) {
        // The chart covers the seven days of the shown week, so it follows the prev/forward
        // buttons.
        val startDay = startWeek.plusDays(1L)
        barSet = LinkedHashSet()

        for (i in 0..6) {
            val currentDate = startDay.plusDays(i.toLong())
            // The short weekday name differs for seven consecutive days, so the LinkedHashSet
            // keeps all seven pairs, in order, even when two days have the same amount.
            val currentDateString = currentDate.format(DateTimeFormatter.ofPattern("eee"))
            // Each day's bar sums plain water and the water in that day's USDA foods, both in
            // ounces.
            val selectedWater = water.filter { isSameDay(it.dateCreated, currentDate) }
            val selectedFood = usdaFood.filter { isSameDay(it.dateCreated, currentDate) }
            val waterInOunce = selectedWater.sumOf { it.waterAmountInOunce }

            val usdaWaterInOunce: Double =
                Utils.toOunce(FoodHelperClass.getUsdaTotalEatenMacro(selectedFood, "255"))
            barSet.add(Pair(currentDateString, waterInOunce.toFloat() + usdaWaterInOunce.toFloat()))
        }

        binding.waterBarChart.animation.duration = 1000
        binding.waterBarChart.animate(barSet.toList())

        binding.waterBarChart.onDataPointTouchListener = { index, _, _ ->
            val water = barSet.toList()[index].second
            when (user.waterUnit) {
                WaterUnit.Millilitre -> {
                    Utils.toast(this, getString(R.string.ml_format, WaterUtils.toMl(water)))
                }
                WaterUnit.Ounce -> {
                    // Ounces are rounded to whole numbers for the toast, while the bar itself
                    // keeps the fractional value.
                    Utils.toast(this, getString(R.string.oz_format, water.roundToInt()))
                }
                else -> {
                }
            }
        }
    }

    private fun getDateAndMonth(date: LocalDateTime): String {
        return date.format(DateTimeFormatter.ofPattern("dd MMM"))
    }

    /**
     * Compares calendar day, month and year as formatted text, so any two times on the same day
     * match whatever the hour.
     */
    private fun isSameDay(date: LocalDateTime, currentDate: LocalDateTime): Boolean {
        val date1 = currentDate.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))
        val date2 = date.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))
        return date2 == date1
    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        // Both DAOs come from the same AppDatabase instance, built from the application context so
        // the fragment's context is not held.
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val userRepository = UserRepository(userDao)
        val usdaFoodDao = AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        val usdaLocalRepository = UsdaLocalRepository(usdaFoodDao)

        return DiaryViewModelFactory(userRepository, usdaLocalRepository)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree. Any later use of `binding` fails fast
        // instead of touching a dead view.
        _binding = null
    }

    /**
     * One row of the top-sources list: rounded ounces, the display name, and how many logged
     * entries were merged into it.
     */
    class TopWater(
        val totalWaterInOunce: Int = 0,
        val name: String = "",
        val totalEntries: Int = 0
    )
}
