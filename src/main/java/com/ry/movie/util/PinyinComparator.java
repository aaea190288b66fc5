package com.ry.movie.util;

import com.ry.movie.entity.City;

import java.util.Comparator;

/**
 * 排序的比较器：城市数据 的 集合 的比较规则
 */
public class PinyinComparator implements Comparator<City> {

	@Override
	public int compare(City lhs, City rsh) {

		// "@" sorts before every other prefix and "#" after. Other prefixes compare in plain
		// string order, and equal prefixes are equal.
		if (lhs.getCity_pre().equals(rsh.getCity_pre())) {
			return 0;
		}
		if (!lhs.getCity_pre().equals("@") && !rsh.getCity_pre().equals("#")) {
			if (lhs.getCity_pre().equals("#") || rsh.getCity_pre().equals("@")) {
				return 1;
			} else {
				return lhs.getCity_pre().compareTo(rsh.getCity_pre());
			}
		} else {
			return -1;
		}

	}

}
