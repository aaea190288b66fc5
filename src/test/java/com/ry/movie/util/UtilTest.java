package com.ry.movie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ry.movie.entity.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilTest {
	private static final String[] KEYS = { "id", "city_name" };
	private static final String ARRAY = "[{\"id\":1,\"city_name\":\"北京\"},{\"id\":2,\"city_name\":\"上海\"}]";

	@Test
	public void readsTheArrayWholeByItsFieldOrAfterTheStatus() {
		for (List<Map<String, Object>> list : Arrays.asList(Util.getJsonToListMap(ARRAY, KEYS, null),
				Util.getJsonToListMap("{\"result\":" + ARRAY + "}", KEYS, new String[] { "result" }),
				Util.getJsonToListMap("{\"error_code\":0,\"result\":" + ARRAY + "}", KEYS,
						new String[] { "result", "error_code" }))) {
			assertEquals(2, list.size());
			assertEquals(1, list.get(0).get("id"));
			assertEquals("上海", list.get(1).get("city_name"));
		}
	}

	@Test
	public void aFailedStatusGivesNullAndAMissingKeyEndsTheList() {
		assertNull(Util.getJsonToListMap("{\"error_code\":209301,\"reason\":\"x\"}", KEYS,
				new String[] { "result", "error_code" }));
		String broken = "[{\"id\":1,\"city_name\":\"北京\"},{\"id\":2},{\"id\":3,\"city_name\":\"广州\"}]";
		List<Map<String, Object>> list = Util.getJsonToListMap(broken, KEYS, null);
		assertEquals(1, list.size());
		assertEquals("北京", list.get(0).get("city_name"));
	}

	private static City city(String pre) {
		City city = new City();
		city.setCity_pre(pre);
		return city;
	}

	@Test
	public void citiesSortWithAtFirstAndHashLast() {
		List<City> cities = new ArrayList<City>();
		for (String pre : new String[] { "S", "#", "B", "@", "G" }) {
			cities.add(city(pre));
		}
		cities.sort(new PinyinComparator());
		List<String> order = new ArrayList<String>();
		for (City c : cities) {
			order.add(c.getCity_pre());
		}
		assertEquals(Arrays.asList("@", "B", "G", "S", "#"), order);
		assertEquals(0, new PinyinComparator().compare(city("@"), city("@")));
		assertEquals(0, new PinyinComparator().compare(city("#"), city("#")));
	}
}
