/*
 * Shows a weekly calorie summary: a seven-day bar chart of calories per day, a list of foods
 * ranked by calories, and a daily average. onViewCreated derives the week range from startWeek,
 * asks the DiaryViewModel for the food logged in it, and observes todayFood. Each successful
 * result that carries a user redraws both the chart and the top-food list. The previous and next
 * buttons shift startWeek by a week and request the new range, so startWeek is the shared state
 * tying the header dates, the query and the bar labels together.
 */
package com.jallavel.ui.stat

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.jallavel.R
import com.jallavel.databinding.FragmentCalStatBinding
import com.jallavel.db.AppDatabase
import com.jallavel.db.entity.CustomFood
import com.jallavel.db.entity.UsdaFood
import com.jallavel.db.entity.User
import com.jallavel.repository.UserRepository
import com.jallavel.repository.usda.UsdaLocalRepository
import com.jallavel.ui.adapter.StatAdapter
import com.jallavel.ui.mydiary.DiaryViewModel
import com.jallavel.ui.mydiary.DiaryViewModelFactory
import com.jallavel.ui.mydiary.FoodHelperClass
import com.jallavel.utils.AnalyticHelpar
import com.jallavel.utils.Result
import com.jallavel.utils.Utils.toast
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class CalStatFragment : Fragment() {

    /**
     * Holds the view binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView, and the binding getter throws a NullPointerException if read outside that
     * span.
     */
    private var _binding: FragmentCalStatBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: DiaryViewModel

    /**
     * One row of the top-food list: the calories summed over all entries sharing a name from one
     * food source, and how many entries that was.
     */
    class TopFood(
        val totalCal: Int = 0,
        val name: String = "",
        val totalEntries: Int = 0
    )

    /**
     * Anchor for the shown week: the range runs from the day after startWeek to one week after
     * startWeek. It is set in onViewCreated, moved by the arrow buttons, and read by setUpBarChart
     * when a result arrives.
     */
    private lateinit var startWeek: LocalDateTime
    /**
     * Day label and calorie total for each bar. mutableSetOf keeps insertion order, and seven
     * consecutive day labels all differ, so it holds exactly seven pairs in day order; the touch
     * listener relies on that order to map a bar index to its value.
     */
    private lateinit var barSet: MutableSet<Pair<String, Float>>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalStatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticHelpar.logScreen("CalStatFragment")

        val factory = getFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[DiaryViewModel::class.java]
        // The queried range is the seven days ending today. For example, run on a Wednesday, it
        // spans from last Thursday 00:00 to this Wednesday 23:59:59.999999999.
        startWeek = LocalDateTime.now().minusWeeks(1)
        val endWeek = startWeek.plusWeeks(1)

        val startDate = startWeek.plusDays(1).with(LocalTime.MIN)
        val endDate = endWeek.with(LocalTime.MAX)

        binding.weekStart.text = getDateAndMonth(startDate)
        binding.weekEnd.text = getDateAndMonth(endDate)
        // Results for this range arrive through todayFood, which observeFood subscribes to next.
        viewModel.getFoodBetweenDate(startDate, endDate)
        observeFood()
        setBarLabelTextColor()
        setUpClickListener()
    }

    private fun setBarLabelTextColor() {
        // Masking uiMode keeps only the night-mode bits.
        val nightModeFlags = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        // Only the night case is handled; in other modes the chart keeps its existing label color.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.calBarChart.labelsColor =
                    ResourcesCompat.getColor(
                        resources, R.color.white,
                        requireActivity().theme
                    )
            }
        }
    }

    private fun observeFood() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. Error and
        // Loading results leave the screen unchanged, and a Success with no user draws nothing.
        viewModel.todayFood.observe(viewLifecycleOwner, { result ->
            when (result) {
                is Result.Success -> {
                    result.data.user?.let {
                        setUpBarChart(it, result.data.usdaFood, result.data.customFood)
                        setUpTopFoods(it, result.data.usdaFood, result.data.customFood)
                    }
                }
                is Result.Error -> {
                }
                is Result.Loading -> {
                }
            }
        });
    }

    private fun setUpTopFoods(
        user: User,
        usdaFood: List<UsdaFood>,
        customFood: List<CustomFood>
    ) {
        // Entries are grouped by exact name, so repeated logs of one food become a single row. A
        // USDA food and a custom food with the same name stay as two rows.
        val usdaFoodGrouped = mutableMapOf<String, MutableList<UsdaFood>>()
        for (food in usdaFood) {
            val key = food.name
            val temp = usdaFoodGrouped[key] ?: mutableListOf()
            temp.add(food)
            usdaFoodGrouped[key] = temp
        }

        val topFoodList = mutableListOf<TopFood>()
        for ((key, value) in usdaFoodGrouped) {
            // Sums the "208" macro over the group, and that sum is used as the calorie total.
            val totalCal = FoodHelperClass.getUsdaTotalEatenMacro(value, "208")
            val totalEntries = value.size
            val topFood = TopFood(totalCal, key, totalEntries)
            topFoodList.add(topFood)
        }

        val customFoodGrouped = mutableMapOf<String, MutableList<CustomFood>>()
        for (food in customFood) {
            val key = food.name
            val temp = customFoodGrouped[key] ?: mutableListOf()
            temp.add(food)
            customFoodGrouped[key] = temp
        }
        for ((key, value) in customFoodGrouped) {
            // Passes an empty USDA list so that only the custom entries are counted.
            val totalCal = FoodHelperClass.getTotalCalories(listOf(), value).toInt()
            val totalEntries = value.size
            val topFood = TopFood(totalCal, key, totalEntries)
            topFoodList.add(topFood)
        }

        // Sorts by total, highest first, then drops rows whose total is zero.
        val sortedFoodList =
            topFoodList.sortedByDescending { it.totalCal }.filter { it.totalCal != 0 }.toMutableList()

        // A new adapter is built for every result, replacing the previous list.
        val adapter = StatAdapter(user.waterUnit, requireContext())
        binding.topFoodRv.adapter = adapter
        adapter.data = sortedFoodList

        // Calculate average calorie intake
        var totalCalorieForWeek = 0
        sortedFoodList.forEach { totalCalorieForWeek += it.totalCal }
        // Integer division by seven days, however many days have entries, truncating the result:
        // 10000 calories in the week gives 1428.
        val avgCalorieForWeek = totalCalorieForWeek / 7
        binding.averageCal.text = getString(R.string.cal, avgCalorieForWeek)
    }

    private fun setUpBarChart(
        user: User,
        usdaFood: List<UsdaFood>,
        customFood: List<CustomFood>
    ) {
        // The bars cover the seven days of the shown week, whatever week startWeek has been
        // moved to.
        val startDay = startWeek.plusDays(1)


        // Rebuilt for each result so the bars and the touch lookup reflect only the latest week.
        barSet = mutableSetOf()
        for (i in 0..6) {
            val day = startDay.plusDays(i.toLong())
            // "eee" gives the short day name in the default locale, such as "Mon".
            val dayStr = day.format(DateTimeFormatter.ofPattern("eee"))
            // Entries are matched by calendar date only; the time of day is ignored.
            val dayData = usdaFood.filter { isSameDay(it.dateCreated, day) }
            val customDayData = (customFood.filter {
                isSameDay(it.dateCreated, day)
            })
            val totalCalories = FoodHelperClass.getTotalCalories(dayData, customDayData)
            barSet.add(dayStr to totalCalories.toFloat())
        }

        binding.calBarChart.animation.duration = 1000
        binding.calBarChart.animate(barSet.toList())
        // The listener reads barSet at touch time, so after a later redraw it uses the newest
        // values. Index 0 is the first day of the week.
        binding.calBarChart.onDataPointTouchListener = { index, x, y ->
            val calories: Int = barSet.toList()[index].second.toInt()
            toast(getString(R.string.cal, calories))
        }
    }

    private fun setUpClickListener() {
        binding.btnCalendarPrev.setOnClickListener {
            // Repeats the range derivation from onViewCreated one week earlier. Run on a
            // Wednesday, the first press gives the Thursday 13 days back through the Wednesday 7
            // days back.
            startWeek = startWeek.minusWeeks(1)
            val endWeek = startWeek.plusWeeks(1)
            val startDate = startWeek.plusDays(1).with(LocalTime.MIN)
            val endDate = endWeek.with(LocalTime.MAX)
            viewModel.getFoodBetweenDate(startDate, endDate)
            binding.weekStart.text = getDateAndMonth(startDate)
            binding.weekEnd.text = getDateAndMonth(endDate)
        }
        binding.btnCalendarForw.setOnClickListener {
            // Mirrors the previous button one week forward. The header and the query update here,
            // while the chart and list wait for the observer.
            startWeek = startWeek.plusWeeks(1)
            val endWeek = startWeek.plusWeeks(1)
            val startDate = startWeek.plusDays(1).with(LocalTime.MIN)
            val endDate = endWeek.with(LocalTime.MAX)
            viewModel.getFoodBetweenDate(startDate, endDate)
            binding.weekStart.text = getDateAndMonth(startDate)
            binding.weekEnd.text = getDateAndMonth(endDate)
        }

        binding.addFoodFab.setOnClickListener {
            findNavController().navigate(R.id.searchFoodFragment)
        }
    }



    private fun getDateAndMonth(date: LocalDateTime): String {
        // For example, 5 March formats as "05 Mar" in an English locale.
        return date.format(DateTimeFormatter.ofPattern("dd MMM"))
    }

    private fun isSameDay(date1: LocalDateTime, date2: LocalDateTime): Boolean {
        // Formatting both values to day, month and year and comparing the strings makes any two
        // times on the same calendar date equal, for example 08:00 and 21:30 on one day.
        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        val date2Str = date2.format(formatter)
        val date1Str = date1.format(formatter)
        return date1Str == date2Str
    }

    private fun getFactory(context: Context): DiaryViewModelFactory {
        // Builds the factory from a user repository and a local USDA repository, each wrapping a
        // DAO from the app database.
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val repository = UserRepository(userDao)
        val usdaFoodDao = AppDatabase.getInstance(context.applicationContext).usdaFoodDao()
        val usdaRepository = UsdaLocalRepository(usdaFoodDao)
        return DiaryViewModelFactory(
            repository,
            usdaRepository
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, since the fragment instance
        // can outlive its view.
        _binding = null
    }
}
