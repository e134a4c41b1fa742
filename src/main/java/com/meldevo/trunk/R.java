package com.meldevo.trunk;

/**
 * Resource constants that map resource names to their numeric identifiers.
 */
public final class R {
    public static final class dimen {
        public static final int px1706 = 0x7f0706b8;

        public static final int px1707 = 0x7f0706b9;

        public static final int px1708 = 0x7f0706ba;

        public static final int px1709 = 0x7f0706bb;

        public static final int px171 = 0x7f0700b9;

        public static final int px1710 = 0x7f0706bc;

        public static final int px1711 = 0x7f0706bd;

        public static final int px1712 = 0x7f0706be;

        public static final int px1713 = 0x7f0706bf;

        public static final int px1714 = 0x7f0706c0;

        public static final int px1715 = 0x7f0706c1;

        public static final int px1716 = 0x7f0706c2;

        public static final int px1717 = 0x7f0706c3;

        public static final int px1718 = 0x7f0706c4;

        public static final int px1719 = 0x7f0706c5;

        public static final int px172 = 0x7f0700ba;

        public static final int px1720 = 0x7f0706c6;

        public static final int px1721 = 0x7f0706c7;

        public static final int px1722 = 0x7f0706c8;

        public static final int px1723 = 0x7f0706c9;

        public static final int px1724 = 0x7f0706ca;

        public static final int px1725 = 0x7f0706cb;

        public static final int px1726 = 0x7f0706cc;

        public static final int px1727 = 0x7f0706cd;

        public static final int px1728 = 0x7f0706ce;

        public static final int px1729 = 0x7f0706cf;

        public static final int px173 = 0x7f0700bb;

        public static final int px1730 = 0x7f0706d0;

        public static final int px1731 = 0x7f0706d1;

        public static final int px1732 = 0x7f0706d2;

        public static final int px1733 = 0x7f0706d3;

        public static final int px1734 = 0x7f0706d4;

        public static final int px1735 = 0x7f0706d5;

        public static final int px1736 = 0x7f0706d6;

        public static final int px1737 = 0x7f0706d7;

        public static final int px1738 = 0x7f0706d8;

        public static final int px1739 = 0x7f0706d9;

        public static final int px174 = 0x7f0700bc;

        public static final int px1740 = 0x7f0706da;

        public static final int px1741 = 0x7f0706db;

        public static final int px1742 = 0x7f0706dc;

        public static final int px1743 = 0x7f0706dd;

        public static final int px1744 = 0x7f0706de;

        public static final int px1745 = 0x7f0706df;

        public static final int px1746 = 0x7f0706e0;

        public static final int px1747 = 0x7f0706e1;

        public static final int px1748 = 0x7f0706e2;

        public static final int px1749 = 0x7f0706e3;

        public static final int px175 = 0x7f0700bd;

        public static final int px1750 = 0x7f0706e4;

        public static final int px1751 = 0x7f0706e5;

        public static final int px1752 = 0x7f0706e6;

        public static final int px1753 = 0x7f0706e7;

        public static final int px1754 = 0x7f0706e8;

        public static final int px1755 = 0x7f0706e9;

        public static final int px1756 = 0x7f0706ea;

        public static final int px1757 = 0x7f0706eb;

        public static final int px1758 = 0x7f0706ec;

        public static final int px1759 = 0x7f0706ed;

        public static final int px176 = 0x7f0700be;

        public static final int px1760 = 0x7f0706ee;

        public static final int px1761 = 0x7f0706ef;

        public static final int px1762 = 0x7f0706f0;

        public static final int px1763 = 0x7f0706f1;

        public static final int px1764 = 0x7f0706f2;

        public static final int px1765 = 0x7f0706f3;

        public static final int px1766 = 0x7f0706f4;

        public static final int px1767 = 0x7f0706f5;

        public static final int px1768 = 0x7f0706f6;

        public static final int px1769 = 0x7f0706f7;

        public static final int px177 = 0x7f0700bf;

        public static final int px1770 = 0x7f0706f8;

        public static final int px1771 = 0x7f0706f9;

        public static final int px1772 = 0x7f0706fa;

        public static final int px1773 = 0x7f0706fb;

        public static final int px1774 = 0x7f0706fc;

        public static final int px1775 = 0x7f0706fd;

        public static final int px1776 = 0x7f0706fe;

        public static final int px1777 = 0x7f0706ff;

        public static final int px1778 = 0x7f070700;

        public static final int px1779 = 0x7f070701;

        public static final int px178 = 0x7f0700c0;

        public static final int px1780 = 0x7f070702;

        public static final int px1781 = 0x7f070703;

        public static final int px1782 = 0x7f070704;

        public static final int px1783 = 0x7f070705;

        public static final int px1784 = 0x7f070706;

        public static final int px1785 = 0x7f070707;

        public static final int px1786 = 0x7f070708;

        public static final int px1787 = 0x7f070709;

        public static final int px1788 = 0x7f07070a;

        public static final int px1789 = 0x7f07070b;

        public static final int px179 = 0x7f0700c1;

        public static final int px1790 = 0x7f07070c;

        public static final int px1791 = 0x7f07070d;

        public static final int px1792 = 0x7f07070e;

        public static final int px1793 = 0x7f07070f;

        public static final int px1794 = 0x7f070710;

        public static final int px1795 = 0x7f070711;

        public static final int px1796 = 0x7f070712;

        public static final int px1797 = 0x7f070713;

        public static final int px1798 = 0x7f070714;

        public static final int px1799 = 0x7f070715;

        public static final int px18 = 0x7f070020;

        public static final int px180 = 0x7f0700c2;

        public static final int px1800 = 0x7f070716;

        public static final int px1801 = 0x7f070717;

        public static final int px1802 = 0x7f070718;

        public static final int px1803 = 0x7f070719;

        public static final int px1804 = 0x7f07071a;

        public static final int px1805 = 0x7f07071b;

        public static final int px1806 = 0x7f07071c;

        public static final int px1807 = 0x7f07071d;

        public static final int px1808 = 0x7f07071e;

        public static final int px1809 = 0x7f07071f;

        public static final int px181 = 0x7f0700c3;

        public static final int px1810 = 0x7f070720;

        public static final int px1811 = 0x7f070721;

        public static final int px1812 = 0x7f070722;

        public static final int px1813 = 0x7f070723;

        public static final int px1814 = 0x7f070724;

        public static final int px1815 = 0x7f070725;

        public static final int px1816 = 0x7f070726;

        public static final int px1817 = 0x7f070727;

        public static final int px1818 = 0x7f070728;

        public static final int px1819 = 0x7f070729;

        public static final int px182 = 0x7f0700c4;

        public static final int px1820 = 0x7f07072a;

        public static final int px1821 = 0x7f07072b;

        public static final int px1822 = 0x7f07072c;

        public static final int px1823 = 0x7f07072d;

        public static final int px1824 = 0x7f07072e;

        public static final int px1825 = 0x7f07072f;

        public static final int px1826 = 0x7f070730;

        public static final int px1827 = 0x7f070731;

        public static final int px1828 = 0x7f070732;

        public static final int px1829 = 0x7f070733;

        public static final int px183 = 0x7f0700c5;

        public static final int px1830 = 0x7f070734;

        public static final int px1831 = 0x7f070735;

        public static final int px1832 = 0x7f070736;

        public static final int px1833 = 0x7f070737;

        public static final int px1834 = 0x7f070738;

        public static final int px1835 = 0x7f070739;

        public static final int px1836 = 0x7f07073a;

        public static final int px1837 = 0x7f07073b;

        public static final int px1838 = 0x7f07073c;

        public static final int px1839 = 0x7f07073d;

        public static final int px184 = 0x7f0700c6;

        public static final int px1840 = 0x7f07073e;

        public static final int px1841 = 0x7f07073f;

        public static final int px1842 = 0x7f070740;

        public static final int px1843 = 0x7f070741;

        public static final int px1844 = 0x7f070742;

        public static final int px1845 = 0x7f070743;

        public static final int px1846 = 0x7f070744;

        public static final int px1847 = 0x7f070745;

        public static final int px1848 = 0x7f070746;

        public static final int px1849 = 0x7f070747;

        public static final int px185 = 0x7f0700c7;

        public static final int px1850 = 0x7f070748;

        public static final int px1851 = 0x7f070749;

        public static final int px1852 = 0x7f07074a;

        public static final int px1853 = 0x7f07074b;

        public static final int px1854 = 0x7f07074c;

        public static final int px1855 = 0x7f07074d;

        public static final int px1856 = 0x7f07074e;

        public static final int px1857 = 0x7f07074f;

        public static final int px1858 = 0x7f070750;

        public static final int px1859 = 0x7f070751;

        public static final int px186 = 0x7f0700c8;

        public static final int px1860 = 0x7f070752;

        public static final int px1861 = 0x7f070753;

        public static final int px1862 = 0x7f070754;

        public static final int px1863 = 0x7f070755;

        public static final int px1864 = 0x7f070756;

        public static final int px1865 = 0x7f070757;

        public static final int px1866 = 0x7f070758;

        public static final int px1867 = 0x7f070759;

        public static final int px1868 = 0x7f07075a;

        public static final int px1869 = 0x7f07075b;

        public static final int px187 = 0x7f0700c9;

        public static final int px1870 = 0x7f07075c;

        public static final int px1871 = 0x7f07075d;

        public static final int px1872 = 0x7f07075e;

        public static final int px1873 = 0x7f07075f;

        public static final int px1874 = 0x7f070760;

        public static final int px1875 = 0x7f070761;

        public static final int px1876 = 0x7f070762;

        public static final int px1877 = 0x7f070763;

        public static final int px1878 = 0x7f070764;

        public static final int px1879 = 0x7f070765;

        public static final int px188 = 0x7f0700ca;

        public static final int px1880 = 0x7f070766;

        public static final int px1881 = 0x7f070767;

        public static final int px1882 = 0x7f070768;

        public static final int px1883 = 0x7f070769;

        public static final int px1884 = 0x7f07076a;

        public static final int px1885 = 0x7f07076b;

        public static final int px1886 = 0x7f07076c;

        public static final int px1887 = 0x7f07076d;

        public static final int px1888 = 0x7f07076e;

        public static final int px1889 = 0x7f07076f;

        public static final int px189 = 0x7f0700cb;

        public static final int px1890 = 0x7f070770;

        public static final int px1891 = 0x7f070771;

        public static final int px1892 = 0x7f070772;

        public static final int px1893 = 0x7f070773;

        public static final int px1894 = 0x7f070774;

        public static final int px1895 = 0x7f070775;

        public static final int px1896 = 0x7f070776;

        public static final int px1897 = 0x7f070777;

        public static final int px1898 = 0x7f070778;

        public static final int px1899 = 0x7f070779;

        public static final int px19 = 0x7f070021;

        public static final int px190 = 0x7f0700cc;

        public static final int px1900 = 0x7f07077a;

        public static final int px1901 = 0x7f07077b;

        public static final int px1902 = 0x7f07077c;

        public static final int px1903 = 0x7f07077d;

        public static final int px1904 = 0x7f07077e;

        public static final int px1905 = 0x7f07077f;

        public static final int px1906 = 0x7f070780;

        public static final int px1907 = 0x7f070781;

        public static final int px1908 = 0x7f070782;

        public static final int px1909 = 0x7f070783;

        public static final int px191 = 0x7f0700cd;

        public static final int px1910 = 0x7f070784;

        public static final int px1911 = 0x7f070785;

        public static final int px1912 = 0x7f070786;

        public static final int px1913 = 0x7f070787;

        public static final int px1914 = 0x7f070788;

        public static final int px1915 = 0x7f070789;

        public static final int px1916 = 0x7f07078a;

        public static final int px1917 = 0x7f07078b;

        public static final int px1918 = 0x7f07078c;

        public static final int px1919 = 0x7f07078d;

        public static final int px192 = 0x7f0700ce;

        public static final int px1920 = 0x7f07078e;

        public static final int px1921 = 0x7f07078f;

        public static final int px1922 = 0x7f070790;

        public static final int px1923 = 0x7f070791;

        public static final int px1924 = 0x7f070792;

        public static final int px1925 = 0x7f070793;

        public static final int px1926 = 0x7f070794;

        public static final int px1927 = 0x7f070795;

        public static final int px1928 = 0x7f070796;

        public static final int px1929 = 0x7f070797;

        public static final int px193 = 0x7f0700cf;

        public static final int px1930 = 0x7f070798;

        public static final int px1931 = 0x7f070799;

        public static final int px1932 = 0x7f07079a;

        public static final int px1933 = 0x7f07079b;

        public static final int px1934 = 0x7f07079c;

        public static final int px1935 = 0x7f07079d;

        public static final int px1936 = 0x7f07079e;

        public static final int px1937 = 0x7f07079f;

        public static final int px1938 = 0x7f0707a0;

        public static final int px1939 = 0x7f0707a1;

        public static final int px194 = 0x7f0700d0;

        public static final int px1940 = 0x7f0707a2;

        public static final int px1941 = 0x7f0707a3;

        public static final int px1942 = 0x7f0707a4;

        public static final int px1943 = 0x7f0707a5;

        public static final int px1944 = 0x7f0707a6;

        public static final int px1945 = 0x7f0707a7;

        public static final int px1946 = 0x7f0707a8;

        public static final int px1947 = 0x7f0707a9;

        public static final int px1948 = 0x7f0707aa;

        public static final int px1949 = 0x7f0707ab;

        public static final int px195 = 0x7f0700d1;

        public static final int px1950 = 0x7f0707ac;

        public static final int px1951 = 0x7f0707ad;

        public static final int px1952 = 0x7f0707ae;

        public static final int px1953 = 0x7f0707af;

        public static final int px1954 = 0x7f0707b0;

        public static final int px1955 = 0x7f0707b1;

        public static final int px1956 = 0x7f0707b2;

        public static final int px1957 = 0x7f0707b3;

        public static final int px1958 = 0x7f0707b4;

        public static final int px1959 = 0x7f0707b5;

        public static final int px196 = 0x7f0700d2;

        public static final int px1960 = 0x7f0707b6;

        public static final int px1961 = 0x7f0707b7;

        public static final int px1962 = 0x7f0707b8;

        public static final int px1963 = 0x7f0707b9;

        public static final int px1964 = 0x7f0707ba;

        public static final int px1965 = 0x7f0707bb;

        public static final int px1966 = 0x7f0707bc;

        public static final int px1967 = 0x7f0707bd;

        public static final int px1968 = 0x7f0707be;

        public static final int px1969 = 0x7f0707bf;

        public static final int px197 = 0x7f0700d3;

        public static final int px1970 = 0x7f0707c0;

        public static final int px1971 = 0x7f0707c1;

        public static final int px1972 = 0x7f0707c2;

        public static final int px1973 = 0x7f0707c3;

        public static final int px1974 = 0x7f0707c4;

        public static final int px1975 = 0x7f0707c5;

        public static final int px1976 = 0x7f0707c6;

        public static final int px1977 = 0x7f0707c7;

        public static final int px1978 = 0x7f0707c8;

        public static final int px1979 = 0x7f0707c9;

        public static final int px198 = 0x7f0700d4;

        public static final int px1980 = 0x7f0707ca;

        public static final int px1981 = 0x7f0707cb;

        public static final int px1982 = 0x7f0707cc;

        public static final int px1983 = 0x7f0707cd;

        public static final int px1984 = 0x7f0707ce;

        public static final int px1985 = 0x7f0707cf;

        public static final int px1986 = 0x7f0707d0;

        public static final int px1987 = 0x7f0707d1;

        public static final int px1988 = 0x7f0707d2;

        public static final int px1989 = 0x7f0707d3;

        public static final int px199 = 0x7f0700d5;

        public static final int px1990 = 0x7f0707d4;

        public static final int px1991 = 0x7f0707d5;

        public static final int px1992 = 0x7f0707d6;

        public static final int px1993 = 0x7f0707d7;

        public static final int px1994 = 0x7f0707d8;

        public static final int px1995 = 0x7f0707d9;

        public static final int px1996 = 0x7f0707da;

        public static final int px1997 = 0x7f0707db;

        public static final int px1998 = 0x7f0707dc;

        public static final int px1999 = 0x7f0707dd;

        public static final int px2 = 0x7f070010;

        public static final int px20 = 0x7f070022;

        public static final int px200 = 0x7f0700d6;

        public static final int px2000 = 0x7f0707de;

        public static final int px201 = 0x7f0700d7;

        public static final int px202 = 0x7f0700d8;

        public static final int px203 = 0x7f0700d9;

        public static final int px204 = 0x7f0700da;

        public static final int px205 = 0x7f0700db;

        public static final int px206 = 0x7f0700dc;

        public static final int px207 = 0x7f0700dd;

        public static final int px208 = 0x7f0700de;

        public static final int px209 = 0x7f0700df;

        public static final int px21 = 0x7f070023;

        public static final int px210 = 0x7f0700e0;

        public static final int px211 = 0x7f0700e1;

        public static final int px212 = 0x7f0700e2;

        public static final int px213 = 0x7f0700e3;

        public static final int px214 = 0x7f0700e4;

        public static final int px215 = 0x7f0700e5;

        public static final int px216 = 0x7f0700e6;

        public static final int px217 = 0x7f0700e7;

        public static final int px218 = 0x7f0700e8;

        public static final int px219 = 0x7f0700e9;

        public static final int px22 = 0x7f070024;

        public static final int px220 = 0x7f0700ea;

        public static final int px221 = 0x7f0700eb;

        public static final int px222 = 0x7f0700ec;

        public static final int px223 = 0x7f0700ed;

        public static final int px224 = 0x7f0700ee;

        public static final int px225 = 0x7f0700ef;

        public static final int px226 = 0x7f0700f0;

        public static final int px227 = 0x7f0700f1;

        public static final int px228 = 0x7f0700f2;

        public static final int px229 = 0x7f0700f3;

        public static final int px23 = 0x7f070025;

        public static final int px230 = 0x7f0700f4;

        public static final int px231 = 0x7f0700f5;

        public static final int px232 = 0x7f0700f6;

        public static final int px233 = 0x7f0700f7;

        public static final int px234 = 0x7f0700f8;

        public static final int px235 = 0x7f0700f9;

        public static final int px236 = 0x7f0700fa;

        public static final int px237 = 0x7f0700fb;

        public static final int px238 = 0x7f0700fc;

        public static final int px239 = 0x7f0700fd;

        public static final int px24 = 0x7f070026;

        public static final int px240 = 0x7f0700fe;

        public static final int px241 = 0x7f0700ff;

        public static final int px242 = 0x7f070100;

        public static final int px243 = 0x7f070101;

        public static final int px244 = 0x7f070102;

        public static final int px245 = 0x7f070103;

        public static final int px246 = 0x7f070104;

        public static final int px247 = 0x7f070105;

        public static final int px248 = 0x7f070106;

        public static final int px249 = 0x7f070107;

        public static final int px25 = 0x7f070027;

        public static final int px250 = 0x7f070108;

        public static final int px251 = 0x7f070109;

        public static final int px252 = 0x7f07010a;

        public static final int px253 = 0x7f07010b;

        public static final int px254 = 0x7f07010c;

        public static final int px255 = 0x7f07010d;

        public static final int px256 = 0x7f07010e;

        public static final int px257 = 0x7f07010f;

        public static final int px258 = 0x7f070110;

        public static final int px259 = 0x7f070111;

        public static final int px26 = 0x7f070028;

        public static final int px260 = 0x7f070112;

        public static final int px261 = 0x7f070113;

        public static final int px262 = 0x7f070114;

        public static final int px263 = 0x7f070115;

        public static final int px264 = 0x7f070116;

        public static final int px265 = 0x7f070117;

        public static final int px266 = 0x7f070118;

        public static final int px267 = 0x7f070119;

        public static final int px268 = 0x7f07011a;

        public static final int px269 = 0x7f07011b;

        public static final int px27 = 0x7f070029;

        public static final int px270 = 0x7f07011c;

        public static final int px271 = 0x7f07011d;

        public static final int px272 = 0x7f07011e;

        public static final int px273 = 0x7f07011f;

        public static final int px274 = 0x7f070120;

        public static final int px275 = 0x7f070121;

        public static final int px276 = 0x7f070122;

        public static final int px277 = 0x7f070123;

        public static final int px278 = 0x7f070124;

        public static final int px279 = 0x7f070125;

        public static final int px28 = 0x7f07002a;

        public static final int px280 = 0x7f070126;

        public static final int px281 = 0x7f070127;

        public static final int px282 = 0x7f070128;

        public static final int px283 = 0x7f070129;

        public static final int px284 = 0x7f07012a;

        public static final int px285 = 0x7f07012b;

        public static final int px286 = 0x7f07012c;

        public static final int px287 = 0x7f07012d;

        public static final int px288 = 0x7f07012e;

        public static final int px289 = 0x7f07012f;

        public static final int px29 = 0x7f07002b;

        public static final int px290 = 0x7f070130;

        public static final int px291 = 0x7f070131;

        public static final int px292 = 0x7f070132;

        public static final int px293 = 0x7f070133;

        public static final int px294 = 0x7f070134;

        public static final int px295 = 0x7f070135;

        public static final int px296 = 0x7f070136;

        public static final int px297 = 0x7f070137;

        public static final int px298 = 0x7f070138;

        public static final int px299 = 0x7f070139;

        public static final int px3 = 0x7f070011;

        public static final int px30 = 0x7f07002c;

        public static final int px300 = 0x7f07013a;

        public static final int px301 = 0x7f07013b;

        public static final int px302 = 0x7f07013c;

        public static final int px303 = 0x7f07013d;

        public static final int px304 = 0x7f07013e;

        public static final int px305 = 0x7f07013f;

        public static final int px306 = 0x7f070140;

        public static final int px307 = 0x7f070141;

        public static final int px308 = 0x7f070142;

        public static final int px309 = 0x7f070143;

        public static final int px31 = 0x7f07002d;

        public static final int px310 = 0x7f070144;

        public static final int px311 = 0x7f070145;

        public static final int px312 = 0x7f070146;

        public static final int px313 = 0x7f070147;

        public static final int px314 = 0x7f070148;

        public static final int px315 = 0x7f070149;

        public static final int px316 = 0x7f07014a;

        public static final int px317 = 0x7f07014b;

        public static final int px318 = 0x7f07014c;

        public static final int px319 = 0x7f07014d;

        public static final int px32 = 0x7f07002e;

        public static final int px320 = 0x7f07014e;

        public static final int px321 = 0x7f07014f;

        public static final int px322 = 0x7f070150;

        public static final int px323 = 0x7f070151;

        public static final int px324 = 0x7f070152;

        public static final int px325 = 0x7f070153;

        public static final int px326 = 0x7f070154;

        public static final int px327 = 0x7f070155;

        public static final int px328 = 0x7f070156;

        public static final int px329 = 0x7f070157;

        public static final int px33 = 0x7f07002f;

        public static final int px330 = 0x7f070158;

        public static final int px331 = 0x7f070159;

        public static final int px332 = 0x7f07015a;

        public static final int px333 = 0x7f07015b;

        public static final int px334 = 0x7f07015c;

        public static final int px335 = 0x7f07015d;

        public static final int px336 = 0x7f07015e;

        public static final int px337 = 0x7f07015f;

        public static final int px338 = 0x7f070160;

        public static final int px339 = 0x7f070161;

        public static final int px34 = 0x7f070030;

        public static final int px340 = 0x7f070162;

        public static final int px341 = 0x7f070163;

        public static final int px342 = 0x7f070164;

        public static final int px343 = 0x7f070165;

        public static final int px344 = 0x7f070166;

        public static final int px345 = 0x7f070167;

        public static final int px346 = 0x7f070168;

        public static final int px347 = 0x7f070169;

        public static final int px348 = 0x7f07016a;

        public static final int px349 = 0x7f07016b;

        public static final int px35 = 0x7f070031;

        public static final int px350 = 0x7f07016c;

        public static final int px351 = 0x7f07016d;

        public static final int px352 = 0x7f07016e;

        public static final int px353 = 0x7f07016f;

        public static final int px354 = 0x7f070170;

        public static final int px355 = 0x7f070171;

        public static final int px356 = 0x7f070172;

        public static final int px357 = 0x7f070173;

        public static final int px358 = 0x7f070174;

        public static final int px359 = 0x7f070175;

        public static final int px36 = 0x7f070032;

        public static final int px360 = 0x7f070176;

        public static final int px361 = 0x7f070177;

        public static final int px362 = 0x7f070178;

        public static final int px363 = 0x7f070179;

        public static final int px364 = 0x7f07017a;

        public static final int px365 = 0x7f07017b;

        public static final int px366 = 0x7f07017c;

        public static final int px367 = 0x7f07017d;

        public static final int px368 = 0x7f07017e;

        public static final int px369 = 0x7f07017f;

        public static final int px37 = 0x7f070033;

        public static final int px370 = 0x7f070180;

        public static final int px371 = 0x7f070181;

        public static final int px372 = 0x7f070182;

        public static final int px373 = 0x7f070183;

        public static final int px374 = 0x7f070184;

        public static final int px375 = 0x7f070185;

        public static final int px376 = 0x7f070186;

        public static final int px377 = 0x7f070187;
        public static final int px4=0x7f070012;
        public static final int px5=0x7f070013;
        public static final int px6=0x7f070014;
        public static final int px7=0x7f070015;
        public static final int px8=0x7f070016;
        public static final int px38=0x7f070034;
        public static final int px39=0x7f070035;
        public static final int px40=0x7f070036;
        public static final int px41=0x7f070037;
        public static final int px42=0x7f070038;
        public static final int px43=0x7f070039;
        public static final int px44=0x7f07003a;
        public static final int px45=0x7f07003b;
        public static final int px46=0x7f07003c;
        public static final int px47=0x7f07003d;
        public static final int px48=0x7f07003e;
        public static final int px49=0x7f07003f;
        public static final int px50=0x7f070040;
        public static final int px51=0x7f070041;
        public static final int px52=0x7f070042;
        public static final int px53=0x7f070043;
        public static final int px54=0x7f070044;
        public static final int px55=0x7f070045;
        public static final int px56=0x7f070046;
        public static final int px57=0x7f070047;
        public static final int px58=0x7f070048;
        public static final int px59=0x7f070049;
        public static final int px60=0x7f07004a;
        public static final int px61=0x7f07004b;
        public static final int px62=0x7f07004c;
        public static final int px63=0x7f07004d;
        public static final int px64=0x7f07004e;
        public static final int px65=0x7f07004f;
        public static final int px66=0x7f070050;
        public static final int px67=0x7f070051;
        public static final int px68=0x7f070052;
        public static final int px69=0x7f070053;
        public static final int px70=0x7f070054;
        public static final int px71=0x7f070055;
        public static final int px72=0x7f070056;
        public static final int px73=0x7f070057;
        public static final int px74=0x7f070058;
        public static final int px75=0x7f070059;
        public static final int px76=0x7f07005a;
        public static final int px77=0x7f07005b;
        public static final int px78=0x7f07005c;
        public static final int px79=0x7f07005d;
        public static final int px80=0x7f07005e;
        public static final int px81=0x7f07005f;
        public static final int px82=0x7f070060;
        public static final int px83=0x7f070061;
        public static final int px84=0x7f070062;
        public static final int px85=0x7f070063;
        public static final int px86=0x7f070064;
        public static final int px378=0x7f070188;
        public static final int px379=0x7f070189;
        public static final int px380=0x7f07018a;
        public static final int px381=0x7f07018b;
        public static final int px382=0x7f07018c;
        public static final int px383=0x7f07018d;
        public static final int px384=0x7f07018e;
        public static final int px385=0x7f07018f;
        public static final int px386=0x7f070190;
        public static final int px387=0x7f070191;
        public static final int px388=0x7f070192;
        public static final int px389=0x7f070193;
        public static final int px390=0x7f070194;
        public static final int px391=0x7f070195;
        public static final int px392=0x7f070196;
        public static final int px393=0x7f070197;
        public static final int px394=0x7f070198;
        public static final int px395=0x7f070199;
        public static final int px396=0x7f07019a;
        public static final int px397=0x7f07019b;
        public static final int px398=0x7f07019c;
        public static final int px399=0x7f07019d;
        public static final int px400=0x7f07019e;
        public static final int px401=0x7f07019f;
        public static final int px402=0x7f0701a0;
        public static final int px403=0x7f0701a1;
        public static final int px404=0x7f0701a2;
        public static final int px405=0x7f0701a3;
        public static final int px406=0x7f0701a4;
        public static final int px407=0x7f0701a5;
        public static final int px408=0x7f0701a6;
        public static final int px409=0x7f0701a7;
        public static final int px410=0x7f0701a8;
        public static final int px411=0x7f0701a9;
        public static final int px412=0x7f0701aa;
        public static final int px413=0x7f0701ab;
        public static final int px414=0x7f0701ac;
        public static final int px415=0x7f0701ad;
        public static final int px416=0x7f0701ae;
        public static final int px417=0x7f0701af;
        public static final int px418=0x7f0701b0;
        public static final int px419=0x7f0701b1;
        public static final int px420=0x7f0701b2;
        public static final int px421=0x7f0701b3;
        public static final int px422=0x7f0701b4;
        public static final int px423=0x7f0701b5;
        public static final int px424=0x7f0701b6;
        public static final int px425=0x7f0701b7;
        public static final int px426=0x7f0701b8;
        public static final int px427=0x7f0701b9;
        public static final int px428=0x7f0701ba;
        public static final int px429=0x7f0701bb;
        public static final int px430=0x7f0701bc;
        public static final int px431=0x7f0701bd;
        public static final int px432=0x7f0701be;
        public static final int px433=0x7f0701bf;
        public static final int px434=0x7f0701c0;
        public static final int px435=0x7f0701c1;
        public static final int px436=0x7f0701c2;
        public static final int px437=0x7f0701c3;
        public static final int px438=0x7f0701c4;
        public static final int px439=0x7f0701c5;
        public static final int px440=0x7f0701c6;
        public static final int px441=0x7f0701c7;
        public static final int px442=0x7f0701c8;
        public static final int px443=0x7f0701c9;
        public static final int px444=0x7f0701ca;
        public static final int px445=0x7f0701cb;
        public static final int px446=0x7f0701cc;
        public static final int px447=0x7f0701cd;
        public static final int px448=0x7f0701ce;
        public static final int px449=0x7f0701cf;
        public static final int px450=0x7f0701d0;
        public static final int px451=0x7f0701d1;
        public static final int px452=0x7f0701d2;
        public static final int px453=0x7f0701d3;
        public static final int px454=0x7f0701d4;
        public static final int px455=0x7f0701d5;
        public static final int px456=0x7f0701d6;
        public static final int px457=0x7f0701d7;
        public static final int px458=0x7f0701d8;
        public static final int px459=0x7f0701d9;
        public static final int px460=0x7f0701da;
        public static final int px461=0x7f0701db;
        public static final int px462=0x7f0701dc;
        public static final int px463=0x7f0701dd;
        public static final int px464=0x7f0701de;
        public static final int px465=0x7f0701df;
        public static final int px466=0x7f0701e0;
        public static final int px467=0x7f0701e1;
        public static final int px468=0x7f0701e2;
        public static final int px469=0x7f0701e3;
        public static final int px470=0x7f0701e4;
        public static final int px471=0x7f0701e5;
        public static final int px472=0x7f0701e6;
        public static final int px473=0x7f0701e7;
        public static final int px474=0x7f0701e8;
        public static final int px475=0x7f0701e9;
        public static final int px476=0x7f0701ea;
        public static final int px477=0x7f0701eb;
        public static final int px478=0x7f0701ec;
        public static final int px479=0x7f0701ed;
        public static final int px480=0x7f0701ee;
        public static final int px481=0x7f0701ef;
        public static final int px482=0x7f0701f0;
        public static final int px483=0x7f0701f1;
        public static final int px484=0x7f0701f2;
        public static final int px485=0x7f0701f3;
        public static final int px486=0x7f0701f4;
        public static final int px487=0x7f0701f5;
        public static final int px488=0x7f0701f6;
        public static final int px489=0x7f0701f7;
        public static final int px490=0x7f0701f8;
        public static final int px491=0x7f0701f9;
        public static final int px492=0x7f0701fa;
        public static final int px493=0x7f0701fb;
        public static final int px494=0x7f0701fc;
        public static final int px495=0x7f0701fd;
        public static final int px496=0x7f0701fe;
        public static final int px497=0x7f0701ff;
        public static final int px498=0x7f070200;
        public static final int px499=0x7f070201;
        public static final int px500=0x7f070202;
        public static final int px501=0x7f070203;
        public static final int px502=0x7f070204;
        public static final int px503=0x7f070205;
        public static final int px504=0x7f070206;
        public static final int px505=0x7f070207;
        public static final int px506=0x7f070208;
        public static final int px507=0x7f070209;
        public static final int px508=0x7f07020a;
        public static final int px509=0x7f07020b;
        public static final int px510=0x7f07020c;
        public static final int px511=0x7f07020d;
        public static final int px512=0x7f07020e;
        public static final int px513=0x7f07020f;
        public static final int px514=0x7f070210;
        public static final int px515=0x7f070211;
        public static final int px516=0x7f070212;
        public static final int px517=0x7f070213;
        public static final int px518=0x7f070214;
        public static final int px519=0x7f070215;
        public static final int px520=0x7f070216;
        public static final int px521=0x7f070217;
        public static final int px522=0x7f070218;
        public static final int px523=0x7f070219;
        public static final int px524=0x7f07021a;
        public static final int px525=0x7f07021b;
        public static final int px526=0x7f07021c;
        public static final int px527=0x7f07021d;
        public static final int px528=0x7f07021e;
        public static final int px529=0x7f07021f;
        public static final int px530=0x7f070220;
        public static final int px531=0x7f070221;
        public static final int px532=0x7f070222;
        public static final int px533=0x7f070223;
        public static final int px534=0x7f070224;
        public static final int px535=0x7f070225;
        public static final int px536=0x7f070226;
        public static final int px537=0x7f070227;
        public static final int px538=0x7f070228;
        public static final int px539=0x7f070229;
        public static final int px540=0x7f07022a;
        public static final int px541=0x7f07022b;
        public static final int px542=0x7f07022c;
        public static final int px543=0x7f07022d;
        public static final int px544=0x7f07022e;
        public static final int px545=0x7f07022f;
        public static final int px546=0x7f070230;
        public static final int px547=0x7f070231;
        public static final int px548=0x7f070232;
        public static final int px549=0x7f070233;
        public static final int px550=0x7f070234;
        public static final int px551=0x7f070235;
        public static final int px552=0x7f070236;
        public static final int px553=0x7f070237;
        public static final int px554=0x7f070238;
        public static final int px555=0x7f070239;
        public static final int px556=0x7f07023a;
        public static final int px557=0x7f07023b;
        public static final int px558=0x7f07023c;
        public static final int px559=0x7f07023d;
        public static final int px560=0x7f07023e;
        public static final int px561=0x7f07023f;
        public static final int px562=0x7f070240;
        public static final int px563=0x7f070241;
        public static final int px564=0x7f070242;
        public static final int px565=0x7f070243;
        public static final int px566=0x7f070244;
        public static final int px567=0x7f070245;
        public static final int px568=0x7f070246;
        public static final int px569=0x7f070247;
        public static final int px570=0x7f070248;
        public static final int px571=0x7f070249;
        public static final int px572=0x7f07024a;
        public static final int px573=0x7f07024b;
        public static final int px574=0x7f07024c;
        public static final int px575=0x7f07024d;
        public static final int px576=0x7f07024e;
        public static final int px577=0x7f07024f;
        public static final int px578=0x7f070250;
        public static final int px579=0x7f070251;
        public static final int px580=0x7f070252;
        public static final int px581=0x7f070253;
        public static final int px582=0x7f070254;
        public static final int px583=0x7f070255;
        public static final int px584=0x7f070256;
        public static final int px585=0x7f070257;
        public static final int px586=0x7f070258;
        public static final int px587=0x7f070259;
        public static final int px588=0x7f07025a;
        public static final int px589=0x7f07025b;
        public static final int px590=0x7f07025c;
        public static final int px591=0x7f07025d;
        public static final int px592=0x7f07025e;
        public static final int px593=0x7f07025f;
        public static final int px594=0x7f070260;
        public static final int px595=0x7f070261;
        public static final int px596=0x7f070262;
        public static final int px597=0x7f070263;
        public static final int px598=0x7f070264;
        public static final int px599=0x7f070265;
        public static final int px600=0x7f070266;
        public static final int px601=0x7f070267;
        public static final int px602=0x7f070268;
        public static final int px603=0x7f070269;
        public static final int px604=0x7f07026a;
        public static final int px605=0x7f07026b;
        public static final int px606=0x7f07026c;
        public static final int px607=0x7f07026d;
        public static final int px608=0x7f07026e;
        public static final int px609=0x7f07026f;
        public static final int px610=0x7f070270;
        public static final int px611=0x7f070271;
        public static final int px612=0x7f070272;
        public static final int px613=0x7f070273;
        public static final int px614=0x7f070274;
        public static final int px615=0x7f070275;
        public static final int px616=0x7f070276;
        public static final int px617=0x7f070277;
        public static final int px618=0x7f070278;
        public static final int px619=0x7f070279;
        public static final int px620=0x7f07027a;
        public static final int px621=0x7f07027b;
        public static final int px622=0x7f07027c;
        public static final int px623=0x7f07027d;
        public static final int px624=0x7f07027e;
        public static final int px625=0x7f07027f;
        public static final int px626=0x7f070280;
        public static final int px627=0x7f070281;
        public static final int px628=0x7f070282;
        public static final int px629=0x7f070283;
        public static final int px630=0x7f070284;
        public static final int px631=0x7f070285;
        public static final int px632=0x7f070286;
        public static final int px633=0x7f070287;
        public static final int px634=0x7f070288;
        public static final int px635=0x7f070289;
        public static final int px636=0x7f07028a;
        public static final int px637=0x7f07028b;
        public static final int px638=0x7f07028c;
        public static final int px639=0x7f07028d;
        public static final int px640=0x7f07028e;
        public static final int px641=0x7f07028f;
        public static final int px642=0x7f070290;
        public static final int px643=0x7f070291;
        public static final int px644=0x7f070292;
        public static final int px645=0x7f070293;
        public static final int px646=0x7f070294;
        public static final int px647=0x7f070295;
        public static final int px648=0x7f070296;
        public static final int px649=0x7f070297;
        public static final int px650=0x7f070298;
        public static final int px651=0x7f070299;
        public static final int px652=0x7f07029a;
        public static final int px653=0x7f07029b;
        public static final int px654=0x7f07029c;
        public static final int px655=0x7f07029d;
        public static final int px656=0x7f07029e;
        public static final int px657=0x7f07029f;
        public static final int px658=0x7f0702a0;
        public static final int px659=0x7f0702a1;
        public static final int px660=0x7f0702a2;
        public static final int px661=0x7f0702a3;
        public static final int px662=0x7f0702a4;
        public static final int px663=0x7f0702a5;
        public static final int px664=0x7f0702a6;
        public static final int px665=0x7f0702a7;
        public static final int px666=0x7f0702a8;
        public static final int px667=0x7f0702a9;
        public static final int px668=0x7f0702aa;
        public static final int px669=0x7f0702ab;
        public static final int px670=0x7f0702ac;
        public static final int px671=0x7f0702ad;
        public static final int px672=0x7f0702ae;
        public static final int px673=0x7f0702af;
        public static final int px674=0x7f0702b0;
        public static final int px675=0x7f0702b1;
        public static final int px676=0x7f0702b2;
        public static final int px677=0x7f0702b3;
        public static final int px678=0x7f0702b4;
        public static final int px679=0x7f0702b5;
        public static final int px680=0x7f0702b6;
        public static final int px681=0x7f0702b7;
        public static final int px682=0x7f0702b8;
        public static final int px683=0x7f0702b9;
        public static final int px684=0x7f0702ba;
        public static final int px685=0x7f0702bb;
        public static final int px686=0x7f0702bc;
        public static final int px687=0x7f0702bd;
        public static final int px688=0x7f0702be;
        public static final int px689=0x7f0702bf;
        public static final int px690=0x7f0702c0;
        public static final int px691=0x7f0702c1;
        public static final int px692=0x7f0702c2;
        public static final int px693=0x7f0702c3;
        public static final int px694=0x7f0702c4;
        public static final int px695=0x7f0702c5;
        public static final int px696=0x7f0702c6;
        public static final int px697=0x7f0702c7;
        public static final int px698=0x7f0702c8;
        public static final int px699=0x7f0702c9;
        public static final int px700=0x7f0702ca;
        public static final int px701=0x7f0702cb;
        public static final int px702=0x7f0702cc;
        public static final int px703=0x7f0702cd;
        public static final int px704=0x7f0702ce;
        public static final int px705=0x7f0702cf;
        public static final int px706=0x7f0702d0;
        public static final int px707=0x7f0702d1;
        public static final int px708=0x7f0702d2;
        public static final int px709=0x7f0702d3;
        public static final int px710=0x7f0702d4;
        public static final int px711=0x7f0702d5;
        public static final int px712=0x7f0702d6;
        public static final int px713=0x7f0702d7;
        public static final int px714=0x7f0702d8;
        public static final int px715=0x7f0702d9;
        public static final int px716=0x7f0702da;
        public static final int px717=0x7f0702db;
        public static final int px718=0x7f0702dc;
        public static final int px719=0x7f0702dd;
        public static final int px720=0x7f0702de;
        public static final int px721=0x7f0702df;
        public static final int px722=0x7f0702e0;
        public static final int px723=0x7f0702e1;
        public static final int px724=0x7f0702e2;
        public static final int px725=0x7f0702e3;
        public static final int px726=0x7f0702e4;
        public static final int px727=0x7f0702e5;
        public static final int px728=0x7f0702e6;
        public static final int px729=0x7f0702e7;
        public static final int px730=0x7f0702e8;
        public static final int px731=0x7f0702e9;
        public static final int px732=0x7f0702ea;
        public static final int px733=0x7f0702eb;
        public static final int px734=0x7f0702ec;
        public static final int px735=0x7f0702ed;
        public static final int px736=0x7f0702ee;
        public static final int px737=0x7f0702ef;
        public static final int px738=0x7f0702f0;
        public static final int px739=0x7f0702f1;
        public static final int px740=0x7f0702f2;
        public static final int px741=0x7f0702f3;
        public static final int px742=0x7f0702f4;
        public static final int px743=0x7f0702f5;
        public static final int px744=0x7f0702f6;
        public static final int px745=0x7f0702f7;
        public static final int px746=0x7f0702f8;
        public static final int px747=0x7f0702f9;
        public static final int px748=0x7f0702fa;
        public static final int px749=0x7f0702fb;
        public static final int px750=0x7f0702fc;
        public static final int px751=0x7f0702fd;
        public static final int px752=0x7f0702fe;
        public static final int px753=0x7f0702ff;
        public static final int px754=0x7f070300;
        public static final int px755=0x7f070301;
        public static final int px756=0x7f070302;
        public static final int px757=0x7f070303;
        public static final int px758=0x7f070304;
        public static final int px759=0x7f070305;
        public static final int px760=0x7f070306;
        public static final int px761=0x7f070307;
        public static final int px762=0x7f070308;
        public static final int px763=0x7f070309;
        public static final int px764=0x7f07030a;
        public static final int px765=0x7f07030b;
        public static final int px766=0x7f07030c;
        public static final int px767=0x7f07030d;
        public static final int px768=0x7f07030e;
        public static final int px769=0x7f07030f;
        public static final int px770=0x7f070310;
        public static final int px771=0x7f070311;
        public static final int px772=0x7f070312;
        public static final int px773=0x7f070313;
        public static final int px774=0x7f070314;
        public static final int px775=0x7f070315;
        public static final int px776=0x7f070316;
        public static final int px777=0x7f070317;
        public static final int px778=0x7f070318;
        public static final int px779=0x7f070319;
        public static final int px780=0x7f07031a;
        public static final int px781=0x7f07031b;
        public static final int px782=0x7f07031c;
        public static final int px783=0x7f07031d;
        public static final int px784=0x7f07031e;
        public static final int px785=0x7f07031f;
        public static final int px786=0x7f070320;
        public static final int px787=0x7f070321;
        public static final int px788=0x7f070322;
        public static final int px789=0x7f070323;
        public static final int px790=0x7f070324;
        public static final int px791=0x7f070325;
        public static final int px792=0x7f070326;
        public static final int px793=0x7f070327;
        public static final int px794=0x7f070328;
        public static final int px795=0x7f070329;
        public static final int px796=0x7f07032a;
        public static final int px797=0x7f07032b;
        public static final int px798=0x7f07032c;
        public static final int px799=0x7f07032d;
        public static final int px800=0x7f07032e;
        public static final int px801=0x7f07032f;
        public static final int px802=0x7f070330;
        public static final int px803=0x7f070331;
        public static final int px804=0x7f070332;
        public static final int px805=0x7f070333;
        public static final int px806=0x7f070334;
        public static final int px807=0x7f070335;
        public static final int px808=0x7f070336;
        public static final int px809=0x7f070337;
        public static final int px810=0x7f070338;
        public static final int px811=0x7f070339;
        public static final int px812=0x7f07033a;
        public static final int px813=0x7f07033b;
        public static final int px814=0x7f07033c;
        public static final int px815=0x7f07033d;
        public static final int px816=0x7f07033e;
        public static final int px817=0x7f07033f;
        public static final int px818=0x7f070340;
        public static final int px819=0x7f070341;
        public static final int px820=0x7f070342;
        public static final int px821=0x7f070343;
        public static final int px822=0x7f070344;
        public static final int px823=0x7f070345;
        public static final int px824=0x7f070346;
        public static final int px825=0x7f070347;
        public static final int px826=0x7f070348;
        public static final int px827=0x7f070349;
        public static final int px828=0x7f07034a;
        public static final int px829=0x7f07034b;
        public static final int px830=0x7f07034c;
        public static final int px831=0x7f07034d;
        public static final int px832=0x7f07034e;
        public static final int px833=0x7f07034f;
        public static final int px834=0x7f070350;
        public static final int px835=0x7f070351;
        public static final int px836=0x7f070352;
        public static final int px837=0x7f070353;
        public static final int px838=0x7f070354;
        public static final int px839=0x7f070355;
        public static final int px840=0x7f070356;
        public static final int px841=0x7f070357;
        public static final int px842=0x7f070358;
        public static final int px843=0x7f070359;
        public static final int px844=0x7f07035a;
        public static final int px845=0x7f07035b;
        public static final int px846=0x7f07035c;
        public static final int px847=0x7f07035d;
        public static final int px848=0x7f07035e;
        public static final int px849=0x7f07035f;
        public static final int px850=0x7f070360;
        public static final int px851=0x7f070361;
        public static final int px852=0x7f070362;
        public static final int px853=0x7f070363;
        public static final int px854=0x7f070364;
        public static final int px855=0x7f070365;
        public static final int px856=0x7f070366;
        public static final int px857=0x7f070367;
        public static final int px858=0x7f070368;
        public static final int px859=0x7f070369;
        public static final int px860=0x7f07036a;
        public static final int px861=0x7f07036b;
        public static final int px862=0x7f07036c;
        public static final int px863=0x7f07036d;
        public static final int px864=0x7f07036e;
        public static final int px865=0x7f07036f;
        public static final int px866=0x7f070370;
		public static final int px867 = 0x7f070371;
		public static final int px868 = 0x7f070372;
		public static final int px869 = 0x7f070373;
		public static final int px87 = 0x7f070065;
		public static final int px870 = 0x7f070374;
		public static final int px871 = 0x7f070375;
		public static final int px872 = 0x7f070376;
		public static final int px873 = 0x7f070377;
		public static final int px874 = 0x7f070378;
		public static final int px875 = 0x7f070379;
		public static final int px876 = 0x7f07037a;
		public static final int px877 = 0x7f07037b;
		public static final int px878 = 0x7f07037c;
		public static final int px879 = 0x7f07037d;
		public static final int px88 = 0x7f070066;
		public static final int px880 = 0x7f07037e;
		public static final int px881 = 0x7f07037f;
		public static final int px882 = 0x7f070380;
		public static final int px883 = 0x7f070381;
		public static final int px884 = 0x7f070382;
		public static final int px885 = 0x7f070383;
		public static final int px886 = 0x7f070384;
		public static final int px887 = 0x7f070385;
		public static final int px888 = 0x7f070386;
		public static final int px889 = 0x7f070387;
		public static final int px89 = 0x7f070067;
		public static final int px890 = 0x7f070388;
		public static final int px891 = 0x7f070389;
		public static final int px892 = 0x7f07038a;
		public static final int px893 = 0x7f07038b;
		public static final int px894 = 0x7f07038c;
		public static final int px895 = 0x7f07038d;
		public static final int px896 = 0x7f07038e;
		public static final int px897 = 0x7f07038f;
		public static final int px898 = 0x7f070390;
		public static final int px899 = 0x7f070391;
		public static final int px9 = 0x7f070017;
		public static final int px90 = 0x7f070068;
		public static final int px900 = 0x7f070392;
		public static final int px901 = 0x7f070393;
		public static final int px902 = 0x7f070394;
		public static final int px903 = 0x7f070395;
		public static final int px904 = 0x7f070396;
		public static final int px905 = 0x7f070397;
		public static final int px906 = 0x7f070398;
		public static final int px907 = 0x7f070399;
		public static final int px908 = 0x7f07039a;
		public static final int px909 = 0x7f07039b;
		public static final int px91 = 0x7f070069;
		public static final int px910 = 0x7f07039c;
		public static final int px911 = 0x7f07039d;
		public static final int px912 = 0x7f07039e;
		public static final int px913 = 0x7f07039f;
		public static final int px914 = 0x7f0703a0;
		public static final int px915 = 0x7f0703a1;
		public static final int px916 = 0x7f0703a2;
		public static final int px917 = 0x7f0703a3;
		public static final int px918 = 0x7f0703a4;
		public static final int px919 = 0x7f0703a5;
		public static final int px92 = 0x7f07006a;
		public static final int px920 = 0x7f0703a6;
		public static final int px921 = 0x7f0703a7;
		public static final int px922 = 0x7f0703a8;
		public static final int px923 = 0x7f0703a9;
		public static final int px924 = 0x7f0703aa;
		public static final int px925 = 0x7f0703ab;
		public static final int px926 = 0x7f0703ac;
		public static final int px927 = 0x7f0703ad;
		public static final int px928 = 0x7f0703ae;
		public static final int px929 = 0x7f0703af;
		public static final int px93 = 0x7f07006b;
		public static final int px930 = 0x7f0703b0;
		public static final int px931 = 0x7f0703b1;
		public static final int px932 = 0x7f0703b2;
		public static final int px933 = 0x7f0703b3;
		public static final int px934 = 0x7f0703b4;
		public static final int px935 = 0x7f0703b5;
		public static final int px936 = 0x7f0703b6;
		public static final int px937 = 0x7f0703b7;
		public static final int px938 = 0x7f0703b8;
		public static final int px939 = 0x7f0703b9;
		public static final int px94 = 0x7f07006c;
		public static final int px940 = 0x7f0703ba;
		public static final int px941 = 0x7f0703bb;
		public static final int px942 = 0x7f0703bc;
		public static final int px943 = 0x7f0703bd;
		public static final int px944 = 0x7f0703be;
		public static final int px945 = 0x7f0703bf;
		public static final int px946 = 0x7f0703c0;
		public static final int px947 = 0x7f0703c1;
		public static final int px948 = 0x7f0703c2;
		public static final int px949 = 0x7f0703c3;
		public static final int px95 = 0x7f07006d;
		public static final int px950 = 0x7f0703c4;
		public static final int px951 = 0x7f0703c5;
		public static final int px952 = 0x7f0703c6;
		public static final int px953 = 0x7f0703c7;
		public static final int px954 = 0x7f0703c8;
		public static final int px955 = 0x7f0703c9;
		public static final int px956 = 0x7f0703ca;
		public static final int px957 = 0x7f0703cb;
		public static final int px958 = 0x7f0703cc;
		public static final int px959 = 0x7f0703cd;
		public static final int px96 = 0x7f07006e;
		public static final int px960 = 0x7f0703ce;
		public static final int px961 = 0x7f0703cf;
		public static final int px962 = 0x7f0703d0;
		public static final int px963 = 0x7f0703d1;
		public static final int px964 = 0x7f0703d2;
		public static final int px965 = 0x7f0703d3;
		public static final int px966 = 0x7f0703d4;
		public static final int px967 = 0x7f0703d5;
		public static final int px968 = 0x7f0703d6;
		public static final int px969 = 0x7f0703d7;
		public static final int px97 = 0x7f07006f;
		public static final int px970 = 0x7f0703d8;
		public static final int px971 = 0x7f0703d9;
		public static final int px972 = 0x7f0703da;
		public static final int px973 = 0x7f0703db;
		public static final int px974 = 0x7f0703dc;
		public static final int px975 = 0x7f0703dd;
		public static final int px976 = 0x7f0703de;
		public static final int px977 = 0x7f0703df;
		public static final int px978 = 0x7f0703e0;
		public static final int px979 = 0x7f0703e1;
		public static final int px98 = 0x7f070070;
		public static final int px980 = 0x7f0703e2;
		public static final int px981 = 0x7f0703e3;
		public static final int px982 = 0x7f0703e4;
		public static final int px983 = 0x7f0703e5;
		public static final int px984 = 0x7f0703e6;
		public static final int px985 = 0x7f0703e7;
		public static final int px986 = 0x7f0703e8;
		public static final int px987 = 0x7f0703e9;
		public static final int px988 = 0x7f0703ea;
		public static final int px989 = 0x7f0703eb;
		public static final int px99 = 0x7f070071;
		public static final int px990 = 0x7f0703ec;
		public static final int px991 = 0x7f0703ed;
		public static final int px992 = 0x7f0703ee;
		public static final int px993 = 0x7f0703ef;
		public static final int px994 = 0x7f0703f0;
		public static final int px995 = 0x7f0703f1;
		public static final int px996 = 0x7f0703f2;
		public static final int px997 = 0x7f0703f3;
		public static final int px998 = 0x7f0703f4;
		public static final int px999 = 0x7f0703f5;
		public static final int schoolUnReadIconMarginRight = 0x7f07081b;
		public static final int schoolUnReadIconWidth = 0x7f07081a;
		public static final int text_10sp = 0x7f0707df;
		public static final int text_12sp = 0x7f0707e0;
		public static final int text_14sp = 0x7f0707e1;
		public static final int text_16sp = 0x7f0707e2;
		public static final int text_18sp = 0x7f0707e3;
		public static final int text_20sp = 0x7f0707e4;
		public static final int text_22sp = 0x7f0707e5;
		public static final int title_btn_h = 0x7f070820;
		public static final int title_btn_w = 0x7f07081f;
		public static final int umeng_socialize_pad_window_height = 0x7f070823;
		public static final int umeng_socialize_pad_window_width = 0x7f070824;
		public static final int view_100dp = 0x7f07080f;
		public static final int view_10dp = 0x7f0707ed;
		public static final int view_12dp = 0x7f0707ee;
		public static final int view_130dp = 0x7f070810;
		public static final int view_143dp = 0x7f070811;
		public static final int view_14dp = 0x7f0707ef;
		public static final int view_150dp = 0x7f070812;
		public static final int view_160dp = 0x7f070813;
		public static final int view_16dp = 0x7f0707f0;
		public static final int view_18dp = 0x7f0707f1;
		public static final int view_190dp = 0x7f070814;
		public static final int view_1dp = 0x7f0707e6;
		public static final int view_200dp = 0x7f070815;
		public static final int view_20dp = 0x7f0707f2;
		public static final int view_21dp = 0x7f0707f3;
		public static final int view_220dp = 0x7f070816;
		public static final int view_22dp = 0x7f0707f4;
		public static final int view_240dp = 0x7f070817;
		public static final int view_24dp = 0x7f0707f5;
		public static final int view_26dp = 0x7f0707f6;
		public static final int view_28dp = 0x7f0707f7;
		public static final int view_2dp = 0x7f0707e7;
		public static final int view_30dp = 0x7f0707f8;
		public static final int view_31dp = 0x7f0707f9;
		public static final int view_32dp = 0x7f0707fa;
		public static final int view_34dp = 0x7f0707fb;
		public static final int view_36dp = 0x7f0707fc;
		public static final int view_38dp = 0x7f0707fd;
		public static final int view_39dp = 0x7f0707fe;
		public static final int view_40dp = 0x7f0707ff;
		public static final int view_42dp = 0x7f070800;
		public static final int view_44dp = 0x7f070801;
		public static final int view_46dp = 0x7f070802;
		public static final int view_48dp = 0x7f070803;
		public static final int view_4dp = 0x7f0707e8;
		public static final int view_50dp = 0x7f070804;
		public static final int view_52dp = 0x7f070805;
		public static final int view_54dp = 0x7f070806;
		public static final int view_55dp = 0x7f070807;
		public static final int view_60dp = 0x7f070808;
		public static final int view_62dp = 0x7f070809;
		public static final int view_64dp = 0x7f07080a;
		public static final int view_68dp = 0x7f07080b;
		public static final int view_6dp = 0x7f0707e9;
		public static final int view_70dp = 0x7f07080c;
		public static final int view_74dp = 0x7f07080d;
		public static final int view_7dp = 0x7f0707ea;
		public static final int view_80dp = 0x7f07080e;
		public static final int view_8dp = 0x7f0707eb;
		public static final int view_90dp = 0x7f070819;
		public static final int view_9dp = 0x7f0707ec;
		public static final int welcome_startbtn_marginbottom = 0x7f07081c;
        public static final int px10 = 0x7f070825;
    }
    public static final class drawable {
		public static final int ablum_autoscan = 0x7f020000;
		public static final int ablum_loaclicon = 0x7f020001;
		public static final int ablum_loaclpause = 0x7f020002;
		public static final int ablum_loaclselect = 0x7f020003;
		public static final int ablum_open = 0x7f020004;
		public static final int ablum_recordcancel = 0x7f020005;
		public static final int ablum_recordfinish = 0x7f020006;
		public static final int ablum_recordicon = 0x7f020007;
		public static final int ablum_recordplay = 0x7f020008;
		public static final int ablum_recordprogress = 0x7f020009;
		public static final int ablum_recordprogress2 = 0x7f02000a;
		public static final int ablum_recordstart = 0x7f02000b;
		public static final int ablum_reprinticon = 0x7f02000c;
		public static final int ablum_shrink = 0x7f02000d;
		public static final int ablum_uploaddele = 0x7f02000e;
		public static final int ablum_uploadedit = 0x7f02000f;
		public static final int ablum_uploadpaly = 0x7f020010;
		public static final int ablums_info_enlarge = 0x7f020011;
		public static final int ablums_info_loading = 0x7f020012;
		public static final int ablums_info_pause = 0x7f020013;
		public static final int ablums_info_play = 0x7f020014;
		public static final int ablums_info_plus = 0x7f020015;
		public static final int ablums_info_sound = 0x7f020016;
		public static final int ablums_info_star = 0x7f020017;
		public static final int albums_info_enlarge = 0x7f020018;
		public static final int albums_info_loading = 0x7f020019;
		public static final int albums_info_pause = 0x7f02001a;
		public static final int albums_info_play = 0x7f02001b;
		public static final int albums_info_plus = 0x7f02001c;
		public static final int albums_info_sound = 0x7f02001d;
		public static final int albums_info_star = 0x7f02001e;
		public static final int albums_list_collect = 0x7f02001f;
		public static final int albums_list_collect_normal = 0x7f020020;
		public static final int albums_list_collect_pressed = 0x7f020021;
		public static final int albums_list_collect_selected = 0x7f020022;
		public static final int albums_list_comment = 0x7f020023;
		public static final int albums_list_comment_pressed = 0x7f020024;
		public static final int albums_list_detele = 0x7f020025;
		public static final int albums_list_like = 0x7f020026;
		public static final int albums_list_like_normal = 0x7f020027;
		public static final int albums_list_like_pressed = 0x7f020028;
		public static final int albums_list_like_selected = 0x7f020029;
		public static final int albums_list_seenumber = 0x7f02002a;
		public static final int albums_list_share = 0x7f02002b;
		public static final int albums_list_share_pressed = 0x7f02002c;
		public static final int all_preview_bottom_bg = 0x7f02002d;
		public static final int all_preview_photo_top_button_45 = 0x7f02002e;
		public static final int all_preview_photo_top_button_45_2 = 0x7f02002f;
		public static final int arrow_right = 0x7f020030;
		public static final int audio0 = 0x7f020031;
		public static final int audio1 = 0x7f020032;
		public static final int audio2 = 0x7f020033;
		public static final int audio3 = 0x7f020034;
		public static final int balck_radius_square = 0x7f020035;
		public static final int bg_default_albums = 0x7f020036;
		public static final int bg_default_bg = 0x7f020037;
		public static final int bg_default_bg_dark = 0x7f020038;
		public static final int bg_default_bg_gray = 0x7f020039;
		public static final int bg_default_bg_gray_dark = 0x7f02003a;
		public static final int bg_default_bg_transparent = 0x7f02003b;
		public static final int bg_default_bottom_and_top_line = 0x7f02003c;
		public static final int bg_default_bottom_line = 0x7f02003d;
		public static final int bg_default_divider_bold = 0x7f02003e;
		public static final int bg_default_homepage_tv = 0x7f02003f;
		public static final int bg_default_login_tv = 0x7f020040;
		public static final int bg_default_mv = 0x7f020041;
		public static final int bg_default_singles = 0x7f020042;
		public static final int bg_default_top_line = 0x7f020043;
		public static final int bg_default_white = 0x7f020044;
		public static final int bg_feed_back = 0x7f020045;
		public static final int bg_login_switch = 0x7f020046;
		public static final int bg_person_signature = 0x7f020047;
		public static final int bg_play_probar_singles = 0x7f020048;
		public static final int bg_record_button = 0x7f020049;
		public static final int bk_default_white = 0x7f02004a;
		public static final int bk_edit_change_nick = 0x7f02004b;
		public static final int bk_edit_feedback = 0x7f02004c;
		public static final int bk_login_dialog = 0x7f02004d;
		public static final int bk_login_switch = 0x7f02004e;
		public static final int bk_person_signature = 0x7f02004f;
		public static final int btn_darkgrey_bg = 0x7f020050;
		public static final int btn_darkgrey_bg_pressed = 0x7f020051;
		public static final int btn_default_bg = 0x7f020052;
		public static final int btn_default_getcode = 0x7f020053;
		public static final int btn_dialog_normal = 0x7f020054;
		public static final int btn_focus = 0x7f020055;
		public static final int btn_guide_gotohome = 0x7f020056;
		public static final int btn_home_tab1 = 0x7f020057;
		public static final int btn_home_tab2 = 0x7f020058;
		public static final int btn_home_tab3 = 0x7f020059;
		public static final int btn_lightgreen_bg = 0x7f02005a;
		public static final int btn_lightgreen_bg_pressed = 0x7f02005b;
		public static final int btn_login_douban = 0x7f02005c;
		public static final int btn_login_dynamic = 0x7f02005d;
		public static final int btn_login_microblog = 0x7f02005e;
		public static final int btn_login_qq = 0x7f02005f;
		public static final int btn_login_tologin = 0x7f020060;
		public static final int btn_login_wechat = 0x7f020061;
		public static final int btn_person_info = 0x7f020062;
		public static final int btn_personcenter_fans = 0x7f020063;
		public static final int btn_record_delete = 0x7f020064;
		public static final int btn_record_pause = 0x7f020065;
		public static final int btn_record_pause_small = 0x7f020066;
		public static final int btn_record_play = 0x7f020067;
		public static final int btn_record_play_small = 0x7f020068;
		public static final int btn_record_publish = 0x7f020069;
		public static final int btn_record_rerecord = 0x7f02006a;
		public static final int btn_record_speech = 0x7f02006b;
		public static final int btn_record_stop = 0x7f02006c;
		public static final int btn_record_upload = 0x7f02006d;
		public static final int btn_recorder_cancel = 0x7f02006e;
		public static final int btn_recorder_flashlight = 0x7f02006f;
		public static final int btn_recorder_frontcamera = 0x7f020070;
		public static final int btn_recorder_next = 0x7f020071;
		public static final int btn_recorder_picture = 0x7f020072;
		public static final int btn_recorder_video = 0x7f020073;
		public static final int btn_recorder_video_text = 0x7f020074;
		public static final int btn_sex_choose = 0x7f020075;
		public static final int btn_sex_man = 0x7f020076;
		public static final int btn_sex_man_normal = 0x7f020077;
		public static final int btn_sex_man_press = 0x7f020078;
		public static final int btn_sex_man_select = 0x7f020079;
		public static final int btn_sex_other = 0x7f02007a;
		public static final int btn_sex_other_normal = 0x7f02007b;
		public static final int btn_sex_other_press = 0x7f02007c;
		public static final int btn_sex_other_select = 0x7f02007d;
		public static final int btn_sex_women = 0x7f02007e;
		public static final int btn_sex_women_normal = 0x7f02007f;
		public static final int btn_sex_women_press = 0x7f020080;
		public static final int btn_sex_women_select = 0x7f020081;
		public static final int btn_system_tv = 0x7f020082;
		public static final int btn_topbar_back = 0x7f020083;
		public static final int btn_topbar_detele = 0x7f020084;
		public static final int btn_topbar_layout = 0x7f020085;
		public static final int btn_topbar_search = 0x7f020086;
		public static final int btn_unfocus = 0x7f020087;
		public static final int button = 0x7f020088;
		public static final int button_45px_glass = 0x7f020089;
		public static final int button_blue_frame = 0x7f02008a;
		public static final int button_globaldialog = 0x7f02008b;
		public static final int button_status_color = 0x7f02008c;
		public static final int bx_bottom_msg_bg = 0x7f02008d;
		public static final int bxfile_arrow_right_normal = 0x7f02008e;
		public static final int bxfile_arrow_right_pressed = 0x7f02008f;
		public static final int bxfile_file_apk = 0x7f020090;
		public static final int bxfile_file_default_pic = 0x7f020091;
		public static final int bxfile_file_dir = 0x7f020092;
		public static final int bxfile_file_doc = 0x7f020093;
		public static final int bxfile_file_html = 0x7f020094;
		public static final int bxfile_file_icon_download = 0x7f020095;
		public static final int bxfile_file_icon_music = 0x7f020096;
		public static final int bxfile_file_icon_picture = 0x7f020097;
		public static final int bxfile_file_icon_ram = 0x7f020098;
		public static final int bxfile_file_icon_sdcard = 0x7f020099;
		public static final int bxfile_file_icon_video = 0x7f02009a;
		public static final int bxfile_file_jpg = 0x7f02009b;
		public static final int bxfile_file_mp3 = 0x7f02009c;
		public static final int bxfile_file_no_file_record = 0x7f02009d;
		public static final int bxfile_file_pdf = 0x7f02009e;
		public static final int bxfile_file_ppt = 0x7f02009f;
		public static final int bxfile_file_txt = 0x7f0200a0;
		public static final int bxfile_file_unknow = 0x7f0200a1;
		public static final int bxfile_file_video = 0x7f0200a2;
		public static final int bxfile_file_xls = 0x7f0200a3;
		public static final int bxfile_file_zip = 0x7f0200a4;
		public static final int bxfile_list_checkbox = 0x7f0200a5;
		public static final int bxfile_list_checkbox_selected = 0x7f0200a6;
		public static final int camarefacing = 0x7f0200a7;
		public static final int camarefacing_press = 0x7f0200a8;
		public static final int camera_crop_height = 0x7f0200a9;
		public static final int camera_crop_width = 0x7f0200aa;
		public static final int cbx_system_info = 0x7f0200ab;
		public static final int cbx_system_radio = 0x7f0200ac;
		public static final int cd = 0x7f0200ad;
		public static final int changeimg_cacel = 0x7f0200ae;
		public static final int changimg_check = 0x7f0200af;
		public static final int checkbox_checked = 0x7f0200b0;
		public static final int checkbox_normal = 0x7f0200b1;
		public static final int circledot = 0x7f0200b2;
		public static final int circledot9 = 0x7f0200b3;
		public static final int common_input = 0x7f0200b4;
		public static final int createforum_addimg = 0x7f0200b5;
		public static final int createforum_commit = 0x7f0200b6;
		public static final int createforum_deleimg = 0x7f0200b7;
		public static final int createforum_imgdele = 0x7f0200b8;
		public static final int default_cd = 0x7f0200b9;
		public static final int default_headimg_big = 0x7f0200ba;
		public static final int default_headimg_bk = 0x7f0200bb;
		public static final int default_headimg_small = 0x7f0200bc;
		public static final int default_ptr_flip = 0x7f0200bd;
		public static final int default_ptr_rotate = 0x7f0200be;
		public static final int dialog_login_bg = 0x7f0200bf;
		public static final int dialog_title_bar = 0x7f0200c0;
		public static final int dot_checked = 0x7f0200c1;
		public static final int dot_focused = 0x7f0200c2;
		public static final int dot_normal = 0x7f0200c3;
		public static final int douban_normal = 0x7f0200c4;
		public static final int douban_press = 0x7f0200c5;
		public static final int edittext_black_frame = 0x7f0200c6;
		public static final int edittext_black_framepress = 0x7f0200c7;
		public static final int empty_photo = 0x7f0200c8;
		public static final int expandablelistviewselector = 0x7f0200c9;
		public static final int f10_large = 0x7f0200ca;
		public static final int f1_large = 0x7f0200cb;
		public static final int f2_large = 0x7f0200cc;
		public static final int f4_large = 0x7f0200cd;
		public static final int f5_large = 0x7f0200ce;
		public static final int f6_large = 0x7f0200cf;
		public static final int f7_large = 0x7f0200d0;
		public static final int f8_large = 0x7f0200d1;
		public static final int f9_large = 0x7f0200d2;
		public static final int fileexplorer_item_bg = 0x7f0200d3;
		public static final int forum_createforum = 0x7f0200d4;
		public static final int forum_createforumpress = 0x7f0200d5;
		public static final int forum_deleicon = 0x7f0200d6;
		public static final int forum_mytopic = 0x7f0200d7;
		public static final int forum_mytopic_press = 0x7f0200d8;
		public static final int forumcate_arrow = 0x7f0200d9;
		public static final int frame_edittext_gray = 0x7f0200da;
		public static final int frame_selectdialog = 0x7f0200db;
		public static final int frame_uploadcatebg = 0x7f0200dc;
		public static final int grzxxp_177 = 0x7f0200dd;
		public static final int grzxxp_178 = 0x7f0200de;
		public static final int guide_01 = 0x7f0200df;
		public static final int guide_02 = 0x7f0200e0;
		public static final int guide_03 = 0x7f0200e1;
		public static final int guide_04 = 0x7f0200e2;
		public static final int guide_05 = 0x7f0200e3;
		public static final int guide_btn = 0x7f0200e4;
		public static final int guide_btn_pressed = 0x7f0200e5;
		public static final int guide_focus = 0x7f0200e6;
		public static final int guide_icn_close = 0x7f0200e7;
		public static final int guide_icn_close_pressed = 0x7f0200e8;
		public static final int guide_text = 0x7f0200e9;
		public static final int home_ablum = 0x7f0200ea;
		public static final int home_ablumpress = 0x7f0200eb;
		public static final int home_forum = 0x7f0200ec;
		public static final int home_forumpress = 0x7f0200ed;
		public static final int home_home = 0x7f0200ee;
		public static final int home_homepress = 0x7f0200ef;
		public static final int home_tab_1_normal = 0x7f0200f0;
		public static final int home_tab_1_selected = 0x7f0200f1;
		public static final int home_tab_2_normal = 0x7f0200f2;
    public static final int home_tab_2_selected = 0x7f0200f3;
    public static final int home_tab_3_normal = 0x7f0200f4;
    public static final int home_tab_3_selected = 0x7f0200f5;
    public static final int ic_launcher = 0x7f0200f6;
    public static final int icn_change_view = 0x7f0200f7;
    public static final int icn_change_view_pressed = 0x7f0200f8;
    public static final int icn_flashlight_off = 0x7f0200f9;
    public static final int icn_flashlight_on = 0x7f0200fa;
    public static final int icn_move = 0x7f0200fb;
    public static final int icn_move_pressed = 0x7f0200fc;
    public static final int icn_pic_choose = 0x7f0200fd;
    public static final int icn_pic_delete = 0x7f0200fe;
    public static final int icn_picture = 0x7f0200ff;
    public static final int icn_picture_pressed = 0x7f020100;
    public static final int icn_play_big = 0x7f020101;
    public static final int icn_play_small = 0x7f020102;
    public static final int icn_save = 0x7f020103;
    public static final int icn_save_pressed = 0x7f020104;
    public static final int icn_video = 0x7f020105;
    public static final int icn_video_pressed = 0x7f020106;
    public static final int icn_zoomin = 0x7f020107;
    public static final int icn_zoomin_pressed = 0x7f020108;
    public static final int icon03 = 0x7f020109;
    public static final int icon40 = 0x7f02010a;
    public static final int icon41 = 0x7f02010b;
    public static final int icon_address_change = 0x7f02010c;
    public static final int icon_album = 0x7f02010d;
    public static final int icon_mv = 0x7f02010e;
    public static final int icon_record = 0x7f02010f;
    public static final int icon_record1 = 0x7f020110;
    public static final int icon_record2 = 0x7f020111;
    public static final int icon_record_delete = 0x7f020112;
    public static final int icon_record_layout_nor = 0x7f020113;
    public static final int icon_record_layout_sel = 0x7f020114;
    public static final int icon_record_listen = 0x7f020115;
    public static final int icon_record_play = 0x7f020116;
    public static final int icon_sounds = 0x7f020117;
    public static final int image_splash_background = 0x7f020118;
    public static final int indicator_arrow = 0x7f020119;
    public static final int indicator_autocrop = 0x7f02011a;
    public static final int indicator_bg_bottom = 0x7f02011b;
    public static final int indicator_bg_top = 0x7f02011c;
    public static final int interest_selected = 0x7f02011d;
    public static final int letter_detele = 0x7f02011e;
    public static final int letter_detele2 = 0x7f02011f;
    public static final int line_drawable_green = 0x7f020120;
    public static final int line_drawable_white = 0x7f020121;
    public static final int lines = 0x7f020122;
    public static final int loaddata_null = 0x7f020123;
    public static final int loading1 = 0x7f020124;
    public static final int loading2 = 0x7f020125;
    public static final int loading3 = 0x7f020126;
    public static final int localefile_cb_bg = 0x7f020127;
    public static final int login_icon_mobile = 0x7f020128;
    public static final int login_icon_psw = 0x7f020129;
    public static final int login_inshow_password = 0x7f02012a;
    public static final int login_main_background = 0x7f02012b;
    public static final int login_main_logo = 0x7f02012c;
    public static final int login_show_password = 0x7f02012d;
    public static final int logo = 0x7f02012e;
    public static final int m11_large = 0x7f02012f;
    public static final int m12_large = 0x7f020130;
    public static final int m13_large = 0x7f020131;
    public static final int m14_large = 0x7f020132;
    public static final int m16_large = 0x7f020133;
    public static final int m3_large = 0x7f020134;
    public static final int makeablum_addaudio = 0x7f020135;
    public static final int makeablum_addvideo = 0x7f020136;
    public static final int makeablum_defaultimg = 0x7f020137;
    public static final int makeablum_topbg = 0x7f020138;
    public static final int microblog_normal = 0x7f020139;
    public static final int microblog_press = 0x7f02013a;
    public static final int newdialog_bg = 0x7f02013b;
    public static final int personal_center_favorite = 0x7f02013c;
    public static final int personal_center_feedback = 0x7f02013d;
    public static final int personal_center_history = 0x7f02013e;
    public static final int personal_center_privateletter = 0x7f02013f;
    public static final int personal_center_setting = 0x7f020140;
    public static final int personal_center_works = 0x7f020141;
    public static final int personalbg = 0x7f020142;
    public static final int playvideo_play = 0x7f020143;
    public static final int playvideo_playpress = 0x7f020144;
    public static final int progress = 0x7f020145;
    public static final int progress_bar_green = 0x7f020146;
    public static final int progress_bar_grey = 0x7f020147;
    public static final int progress_bg = 0x7f020148;
    public static final int progress_drawable = 0x7f020149;
    public static final int progressbar_background = 0x7f02014a;
    public static final int ptr_rotate_arrow = 0x7f02014b;
    public static final int qcloud_player_control_disabled_holo = 0x7f02014c;
    public static final int qcloud_player_control_normal_holo = 0x7f02014d;
    public static final int qcloud_player_control_pressed_holo = 0x7f02014e;
    public static final int qcloud_player_control_selector_holo_dark = 0x7f02014f;
    public static final int qcloud_player_icon_ab_back_holo_dark = 0x7f020150;
    public static final int qcloud_player_icon_audio_vol = 0x7f020151;
    public static final int qcloud_player_icon_audio_vol_mute = 0x7f020152;
    public static final int qcloud_player_icon_brightness = 0x7f020153;
    public static final int qcloud_player_icon_fullscreen_shrink = 0x7f020154;
    public static final int qcloud_player_icon_fullscreen_stretch = 0x7f020155;
    public static final int qcloud_player_icon_media_pause = 0x7f020156;
    public static final int qcloud_player_icon_media_play = 0x7f020157;
    public static final int qcloud_player_icon_moreoverflow = 0x7f020158;
    public static final int qcloud_player_primary_holo = 0x7f020159;
    public static final int qcloud_player_progress_horizontal_holo_dark = 0x7f02015a;
    public static final int qcloud_player_secondary_holo = 0x7f02015b;
    public static final int qcloud_player_track_holo_dark = 0x7f02015c;
    public static final int qclouid_player_control_focused_holo = 0x7f02015d;
    public static final int qq_normal = 0x7f02015e;
    public static final int qq_press = 0x7f02015f;
    public static final int re_recorder = 0x7f020160;
    public static final int re_recorderpress = 0x7f020161;
    public static final int record_bg = 0x7f020162;
    public static final int record_delete_normal = 0x7f020163;
    public static final int record_delete_press = 0x7f020164;
    public static final int record_icon = 0x7f020165;
    public static final int record_pause_normal = 0x7f020166;
    public static final int record_pause_normal_small = 0x7f020167;
    public static final int record_pause_press = 0x7f020168;
    public static final int record_pause_press_small = 0x7f020169;
    public static final int record_play_normal = 0x7f02016a;
    public static final int record_play_normal_small = 0x7f02016b;
    public static final int record_play_press = 0x7f02016c;
    public static final int record_play_press_small = 0x7f02016d;
    public static final int record_publish_normal = 0x7f02016e;
    public static final int record_publish_press = 0x7f02016f;
    public static final int record_rerecord_normal = 0x7f020170;
    public static final int record_rerecord_press = 0x7f020171;
    public static final int record_speech_normal = 0x7f020172;
    public static final int record_speech_press = 0x7f020173;
    public static final int record_stop_normal = 0x7f020174;
    public static final int record_stop_press = 0x7f020175;
    public static final int record_upload_delete_incomplete = 0x7f020176;
    public static final int record_upload_detele_complete = 0x7f020177;
    public static final int record_upload_edit_complete = 0x7f020178;
    public static final int record_upload_edit_incomplete = 0x7f020179;
    public static final int record_upload_listen_complete = 0x7f02017a;
    public static final int record_upload_listen_incomplete = 0x7f02017b;
    public static final int record_upload_normal = 0x7f02017c;
    public static final int record_upload_press = 0x7f02017d;
    public static final int recorder_backimg = 0x7f02017e;
    public static final int recorder_backimgpress = 0x7f02017f;
    public static final int recorder_corderaudio = 0x7f020180;
    public static final int recorder_cordervideo = 0x7f020181;
    public static final int recorder_finish = 0x7f020182;
    public static final int recorder_finishpress = 0x7f020183;
    public static final int recorder_local = 0x7f020184;
    public static final int recorder_netreprint = 0x7f020185;
    public static final int recorder_play = 0x7f020186;
    public static final int recorder_play_pause = 0x7f020187;
    public static final int recorder_playpressed = 0x7f020188;
    public static final int recorder_preview = 0x7f020189;
    public static final int recorder_preview_play = 0x7f02018a;
    public static final int recorder_preview_playpress = 0x7f02018b;
    public static final int recorder_rightarrow = 0x7f02018c;
    public static final int recorder_stop = 0x7f02018d;
    public static final int recorder_success_progress = 0x7f02018e;
    public static final int recorder_upload = 0x7f02018f;
    public static final int recorder_uploadpress = 0x7f020190;
    public static final int regisger_complete_arrow = 0x7f020191;
    public static final int register_complete_bk = 0x7f020192;
    public static final int register_complete_btn = 0x7f020193;
    public static final int register_complete_btn_normal = 0x7f020194;
    public static final int register_complete_btn_press = 0x7f020195;
    public static final int register_main_headimg = 0x7f020196;
    public static final int see_number = 0x7f020197;
    public static final int seekbar_thumb = 0x7f020198;
    public static final int select_fff_bg = 0x7f020199;
    public static final int selectmedia_bg = 0x7f02019a;
    public static final int selectmedia_scan = 0x7f02019b;
    public static final int selector_black_white = 0x7f02019c;
    public static final int selector_camerafacing = 0x7f02019d;
    public static final int selector_checkbox = 0x7f02019e;
    public static final int selector_forumcreate = 0x7f02019f;
    public static final int selector_frame_green_commit = 0x7f0201a0;
    public static final int selector_frame_oringe = 0x7f0201a1;
    public static final int selector_frame_whitegray = 0x7f0201a2;
    public static final int selector_home_ablum = 0x7f0201a3;
    public static final int selector_home_forum = 0x7f0201a4;
    public static final int selector_home_home = 0x7f0201a5;
    public static final int selector_home_textcolor = 0x7f0201a6;
    public static final int selector_mytopic_icon = 0x7f0201a7;
    public static final int selector_playvideo_play = 0x7f0201a8;
    public static final int selector_preview_play = 0x7f0201a9;
    public static final int selector_record_layout = 0x7f0201aa;
    public static final int selector_recorder_back = 0x7f0201ab;
    public static final int selector_recorder_finish = 0x7f0201ac;
    public static final int selector_recorder_re = 0x7f0201ad;
    public static final int selector_recorder_start = 0x7f0201ae;
    public static final int selector_recorder_upload = 0x7f0201af;
    public static final int selector_topbar_menu = 0x7f0201b0;
    public static final int selector_topiccate = 0x7f0201b1;
    public static final int selector_upload_editcate = 0x7f0201b2;
    public static final int selector_white_gray = 0x7f0201b3;
    public static final int semi_transparent = 0x7f0201b4;
    public static final int sign_video = 0x7f0201b5;
    public static final int slide_bar = 0x7f0201b6;
    public static final int slide_bar_pressed = 0x7f0201b7;
    public static final int star = 0x7f0201b8;
    public static final int symall_iv_banner = 0x7f0201b9;
    public static final int system_cbx_normal = 0x7f0201ba;
    public static final int system_cbx_selected = 0x7f0201bb;
    public static final int system_radio_noraml = 0x7f0201bc;
    public static final int system_radio_selcted = 0x7f0201bd;
    public static final int szicon_50 = 0x7f0201be;
    public static final int tb_munion_icon = 0x7f0201bf;
    public static final int tb_munion_item_selector = 0x7f0201c0;
    public static final int textview_commit_selector = 0x7f0201c1;
    public static final int textview_gray_frame = 0x7f0201c2;
    public static final int textview_green_frame = 0x7f0201c3;
    public static final int textview_green_framepress = 0x7f0201c4;
    public static final int toast_background = 0x7f0201c5;
    public static final int topbar_back_normal = 0x7f0201c6;
    public static final int topbar_back_press = 0x7f0201c7;
    public static final int topbar_backpress = 0x7f0201c8;
    public static final int topbar_detele_normal = 0x7f0201c9;
    public static final int topbar_detele_press = 0x7f0201ca;
    public static final int topbar_menu = 0x7f0201cb;
    public static final int topbar_menupress = 0x7f0201cc;
    public static final int topbar_search = 0x7f0201cd;
    public static final int topbar_search_normal = 0x7f0201ce;
    public static final int topbar_search_press = 0x7f0201cf;
    public static final int topic_right_tab_selector = 0x7f0201d0;
    public static final int topic_right_top_tab_selector_image = 0x7f0201d1;
    public static final int umeng_common_gradient_green = 0x7f0201d2;
    public static final int umeng_common_gradient_orange = 0x7f0201d3;
    public static final int umeng_common_gradient_red = 0x7f0201d4;
    public static final int umeng_socialize_action_back = 0x7f0201d5;
    public static final int umeng_socialize_action_back_normal = 0x7f0201d6;
    public static final int umeng_socialize_action_back_selected = 0x7f0201d7;
    public static final int umeng_socialize_at_button = 0x7f0201d8;
    public static final int umeng_socialize_at_normal = 0x7f0201d9;
    public static final int umeng_socialize_at_selected = 0x7f0201da;
    public static final int umeng_socialize_bind_bg = 0x7f0201db;
    public static final int umeng_socialize_button_blue = 0x7f0201dc;
    public static final int umeng_socialize_button_grey = 0x7f0201dd;
    public static final int umeng_socialize_button_grey_blue = 0x7f0201de;
    public static final int umeng_socialize_button_login = 0x7f0201df;
    public static final int umeng_socialize_button_login_normal = 0x7f0201e0;
    public static final int umeng_socialize_button_login_pressed = 0x7f0201e1;
    public static final int umeng_socialize_button_red = 0x7f0201e2;
    public static final int umeng_socialize_button_red_blue = 0x7f0201e3;
    public static final int umeng_socialize_button_white = 0x7f0201e4;
    public static final int umeng_socialize_button_white_blue = 0x7f0201e5;
    public static final int umeng_socialize_default_avatar = 0x7f0201e6;
    public static final int umeng_socialize_douban_off = 0x7f0201e7;
    public static final int umeng_socialize_douban_on = 0x7f0201e8;
    public static final int umeng_socialize_facebook = 0x7f0201e9;
    public static final int umeng_socialize_fetch_image = 0x7f0201ea;
    public static final int umeng_socialize_follow_check = 0x7f0201eb;
    public static final int umeng_socialize_follow_off = 0x7f0201ec;
    public static final int umeng_socialize_follow_on = 0x7f0201ed;
    public static final int umeng_socialize_google = 0x7f0201ee;
    public static final int umeng_socialize_light_bar_bg = 0x7f0201ef;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f0201f0;
    public static final int umeng_socialize_location_ic = 0x7f0201f1;
    public static final int umeng_socialize_location_off = 0x7f0201f2;
    public static final int umeng_socialize_location_on = 0x7f0201f3;
    public static final int umeng_socialize_nav_bar_bg = 0x7f0201f4;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0201f5;
    public static final int umeng_socialize_oauth_check = 0x7f0201f6;
    public static final int umeng_socialize_oauth_check_off = 0x7f0201f7;
    public static final int umeng_socialize_oauth_check_on = 0x7f0201f8;
    public static final int umeng_socialize_qq_off = 0x7f0201f9;
    public static final int umeng_socialize_qq_on = 0x7f0201fa;
    public static final int umeng_socialize_qzone_off = 0x7f0201fb;
    public static final int umeng_socialize_qzone_on = 0x7f0201fc;
    public static final int umeng_socialize_refersh = 0x7f0201fd;
    public static final int umeng_socialize_renren_off = 0x7f0201fe;
    public static final int umeng_socialize_renren_on = 0x7f0201ff;
    public static final int umeng_socialize_search_icon = 0x7f020200;
    public static final int umeng_socialize_shape_solid_black = 0x7f020201;
    public static final int umeng_socialize_shape_solid_grey = 0x7f020202;
    public static final int umeng_socialize_share_music = 0x7f020203;
    public static final int umeng_socialize_share_pic = 0x7f020204;
    public static final int umeng_socialize_share_to_button = 0x7f020205;
    public static final int umeng_socialize_share_transparent_corner = 0x7f020206;
    public static final int umeng_socialize_share_video = 0x7f020207;
    public static final int umeng_socialize_shareboard_item_background = 0x7f020208;
    public static final int umeng_socialize_sidebar_normal = 0x7f020209;
    public static final int umeng_socialize_sidebar_selected = 0x7f02020a;
    public static final int umeng_socialize_sidebar_selector = 0x7f02020b;
    public static final int umeng_socialize_sina_off = 0x7f02020c;
    public static final int umeng_socialize_sina_on = 0x7f02020d;
    public static final int umeng_socialize_title_back_bt = 0x7f02020e;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f02020f;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f020210;
    public static final int umeng_socialize_title_right_bt = 0x7f020211;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f020212;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f020213;
    public static final int umeng_socialize_title_tab_button_left = 0x7f020214;
    public static final int umeng_socialize_title_tab_button_right = 0x7f020215;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f020216;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f020217;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020218;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020219;
    public static final int umeng_socialize_twitter = 0x7f02021a;
    public static final int umeng_socialize_tx_off = 0x7f02021b;
    public static final int umeng_socialize_tx_on = 0x7f02021c;
    public static final int umeng_socialize_wechat = 0x7f02021d;
    public static final int umeng_socialize_wechat_gray = 0x7f02021e;
    public static final int umeng_socialize_window_shadow_pad = 0x7f02021f;
    public static final int umeng_socialize_wxcircle = 0x7f020220;
    public static final int umeng_socialize_wxcircle_gray = 0x7f020221;
    public static final int umeng_socialize_x_button = 0x7f020222;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020223;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f020224;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020225;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020226;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020227;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020228;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f020229;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f02022a;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f02022b;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f02022c;
    public static final int umeng_update_button_check_selector = 0x7f02022d;
    public static final int umeng_update_button_close_bg_selector = 0x7f02022e;
    public static final int umeng_update_button_ok_bg_focused = 0x7f02022f;
    public static final int umeng_update_button_ok_bg_normal = 0x7f020230;
    public static final int umeng_update_button_ok_bg_selector = 0x7f020231;
    public static final int umeng_update_button_ok_bg_tap = 0x7f020232;
    public static final int umeng_update_close_bg_normal = 0x7f020233;
    public static final int umeng_update_close_bg_tap = 0x7f020234;
    public static final int umeng_update_dialog_bg = 0x7f020235;
    public static final int umeng_update_title_bg = 0x7f020236;
    public static final int umeng_update_wifi_disable = 0x7f020237;
    public static final int uoloadmedia_commiticon = 0x7f020238;
    public static final int upload_editcate = 0x7f020239;
    public static final int upload_editcatepress = 0x7f02023a;
    public static final int uploadmedia_addimg = 0x7f02023b;
    public static final int video_text01 = 0x7f02023c;
    public static final int video_text02 = 0x7f02023d;
    public static final int video_text03 = 0x7f02023e;
    public static final int video_text04 = 0x7f02023f;
    public static final int videoplay_playicon = 0x7f020240;
    public static final int wechat_normal = 0x7f020241;
    public static final int wechat_press = 0x7f020242;
    public static final int welcomebg360 = 0x7f020243;
    public static final int white_radius = 0x7f020244;
    }
    public static final class id {
    public static final int SCROLLER_ID = 0x7f08010e;
    public static final int ablumdetails_webview = 0x7f080034;
    public static final int ablumtemp_img = 0x7f080035;
    public static final int ablumtemp_title = 0x7f080036;
    public static final int act_homefrgament = 0x7f08011d;
    public static final int ad_image = 0x7f0801ba;
    public static final int add_fouce = 0x7f08000c;
    public static final int agreement = 0x7f0800c8;
    public static final int albums_img = 0x7f080090;
    public static final int albums_info = 0x7f080091;
    public static final int area = 0x7f080076;
    public static final int attention = 0x7f08008a;
    public static final int audeo_icon = 0x7f0801ab;
    public static final int autoscan_filenum = 0x7f080162;
    public static final int bg_img = 0x7f080124;
    public static final int bigbanner = 0x7f080161;
    public static final int both = 0x7f080026;
    public static final int cancel = 0x7f0800ed;
    public static final int canel = 0x7f0800ee;
    public static final int cate_cancle = 0x7f080221;
    public static final int cate_dismiss = 0x7f08021f;
    public static final int cate_listview = 0x7f080220;
    public static final int cbx = 0x7f0800ca;
    public static final int cbx1 = 0x7f0800cc;
    public static final int checkimg_camara = 0x7f0800d9;
    public static final int checkimg_cancel = 0x7f0800db;
    public static final int checkimg_gallery = 0x7f0800d8;
    public static final int city = 0x7f0800c1;
    public static final int collecttopic_datanull = 0x7f080175;
    public static final int collecttopic_listview = 0x7f080174;
    public static final int comment = 0x7f080126;
    public static final int complete = 0x7f0800c5;
    public static final int content = 0x7f080131;
    public static final int content_et = 0x7f080125;
    public static final int corder_back = 0x7f0801b8;
    public static final int corder_timedown = 0x7f0801b9;
    public static final int cordervideo_preview = 0x7f0801b4;
    public static final int cordervideo_progress = 0x7f0801b3;
    public static final int cordervideo_recorder = 0x7f0801b5;
    public static final int cordervideo_start = 0x7f0801b2;
    public static final int cordervideo_upload = 0x7f0801b6;
    public static final int create_catetext = 0x7f0800dc;
    public static final int createforum_commit = 0x7f0800e1;
    public static final int createforum_deleimg = 0x7f0800e4;
    public static final int createforum_gridimg = 0x7f0800e3;
    public static final int curDir = 0x7f080160;
    public static final int curtime = 0x7f080099;
    public static final int db = 0x7f080069;
    public static final int default_bottom_left_indicator = 0x7f08013e;
    public static final int default_bottom_right_indicator = 0x7f08013d;
    public static final int default_center_bottom_indicator = 0x7f08013c;
    public static final int default_center_indicator = 0x7f08013b;
    public static final int default_center_top_indicator = 0x7f08013f;
    public static final int default_center_top_left_indicator = 0x7f080141;
    public static final int default_center_top_right_indicator = 0x7f080140;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f08020d;
    	public static final int umeng_socialize_spinner_img=0x7f08020e;
    	public static final int umeng_socialize_spinner_txt=0x7f08020f;
    	public static final int umeng_socialize_switcher=0x7f0801cc;
    	public static final int umeng_socialize_text_view=0x7f0801d2;
    	public static final int umeng_socialize_tipinfo=0x7f0801e7;
    	public static final int umeng_socialize_title=0x7f0801d6;
    	public static final int umeng_socialize_title_bar_leftBt=0x7f080210;
    	public static final int umeng_socialize_title_bar_middleTv=0x7f080211;
    	public static final int umeng_socialize_title_bar_middle_tab=0x7f080212;
    	public static final int umeng_socialize_title_bar_rightBt=0x7f080215;
    	public static final int umeng_socialize_title_bar_rightBt_progress=0x7f080216;
    	public static final int umeng_socialize_title_middle_left=0x7f080213;
    	public static final int umeng_socialize_title_middle_right=0x7f080214;
    	public static final int umeng_socialize_titlebar=0x7f0801f9;
    	public static final int umeng_update_content=0x7f08021a;
    	public static final int umeng_update_frame=0x7f080217;
    	public static final int umeng_update_id_cancel=0x7f08021d;
    	public static final int umeng_update_id_check=0x7f08021b;
    	public static final int umeng_update_id_close=0x7f080219;
    	public static final int umeng_update_id_ignore=0x7f08021e;
    	public static final int umeng_update_id_ok=0x7f08021c;
    	public static final int umeng_update_wifi_indicator=0x7f080218;
    	public static final int umeng_xp_ScrollView=0x7f0801f3;
    	public static final int uplist_editname=0x7f080121;
    	public static final int uplistitem_dele=0x7f08016f;
    	public static final int uplistitem_desc=0x7f080171;
    	public static final int uplistitem_edit=0x7f08016e;
    	public static final int uplistitem_editcommit=0x7f080172;
    	public static final int uplistitem_editlayout=0x7f080170;
    	public static final int uplistitem_length=0x7f08016b;
    	public static final int uplistitem_name=0x7f08016a;
    	public static final int uplistitem_play=0x7f08016d;
    	public static final int uplistitem_progress=0x7f080168;
    	public static final int uplistitem_sortnum=0x7f080169;
    	public static final int uplistitem_speed=0x7f08016c;
    	public static final int upload_netspeed=0x7f080224;
    	public static final int upload_progress=0x7f080222;
    	public static final int upload_tv_progress=0x7f080223;
    	public static final int uploadedit_author=0x7f08022d;
    	public static final int uploadedit_category=0x7f08022c;
    	public static final int uploadedit_commit=0x7f080232;
    	public static final int uploadedit_language=0x7f08022f;
    	public static final int uploadedit_mediadesc=0x7f080231;
    	public static final int uploadedit_mediaimg=0x7f080230;
    	public static final int uploadedit_medianame=0x7f08022b;
    	public static final int uploadedit_style=0x7f08022e;
    	public static final int upedit_desc=0x7f080228;
    	public static final int upedit_editcommit=0x7f080229;
    	public static final int upedit_jianjie=0x7f080227;
    	public static final int upedit_selectimg=0x7f080226;
    	public static final int upeidt_medianame=0x7f080225;
    	public static final int useredit_dialogcancel=0x7f0800d7;
    	public static final int username=0x7f080058;
    	public static final int xxxxx=0x7f0801a9;
        public static final int video_container=0x7f080196;
        public static final int video_icon=0x7f0801a8;
        public static final int video_item_image=0x7f080155;
        public static final int video_item_label=0x7f080156;
        public static final int video_thumb=0x7f080234;
        public static final int videoplay_vv_playview=0x7f080233;
        public static final int view_pager=0x7f08013a;
        public static final int viewpage=0x7f080113;
        public static final int viewpager=0x7f080060;
        public static final int viewpager_indicater=0x7f080114;
        public static final int visible=0x7f080033;
        public static final int wb=0x7f080068;
        public static final int web=0x7f0800d3;
        public static final int webView=0x7f0801fc;
        public static final int webview=0x7f080002;
        public static final int women=0x7f0800be;
        public static final int wx=0x7f080067;
        public static final int desc = 0x7f080235;
        public static final int detele = 0x7f080236;
        public static final int domestic = 0x7f080237;
        public static final int edit = 0x7f080238;
        public static final int edit1 = 0x7f080239;
        public static final int edit2 = 0x7f08023a;
        public static final int fanzhuan = 0x7f08023b;
        public static final int forget = 0x7f08023c;
        public static final int fornum_listview = 0x7f08023d;
        public static final int forum_ad_dotline = 0x7f08023e;
        public static final int forum_ad_rela = 0x7f08023f;
        public static final int forum_ad_title = 0x7f080240;
        public static final int forum_addimg = 0x7f080241;
        public static final int forum_cate = 0x7f080242;
        public static final int forum_content = 0x7f080243;
        public static final int forum_createforum = 0x7f080244;
        public static final int forum_ll_toptag = 0x7f080245;
        public static final int forum_releasetopic = 0x7f080246;
        public static final int forum_scrollview = 0x7f080247;
        public static final int forum_title = 0x7f080248;
        public static final int forum_toptag = 0x7f080249;
        public static final int forum_viewpager_banner = 0x7f08024a;
        public static final int forumdetails_webview = 0x7f08024b;
        public static final int forumsearch_keyword = 0x7f08024c;
        public static final int forumsearch_listview = 0x7f08024d;
        public static final int forumsearch_nulldata = 0x7f08024e;
        public static final int forumsearch_search = 0x7f08024f;
        public static final int fram_headimg = 0x7f080250;
        public static final int froum_nulldata = 0x7f080251;
        public static final int getcode = 0x7f080252;
        public static final int good = 0x7f080253;
        public static final int goodat = 0x7f080254;
        public static final int headimage = 0x7f080255;
        public static final int headimage1 = 0x7f080256;
        public static final int headimg = 0x7f080257;
        public static final int img = 0x7f080258;
        public static final int img_comment = 0x7f080259;
        public static final int img_header = 0x7f08025a;
        public static final int img_play = 0x7f08025b;
        public static final int img_see = 0x7f08025c;
        public static final int img_share = 0x7f08025d;
        public static final int img_zan = 0x7f08025e;
        public static final int infinite_anim_circle = 0x7f08025f;
        public static final int info = 0x7f080260;
        public static final int layout_nodata = 0x7f080261;
        public static final int layout_user_info = 0x7f080262;
        public static final int letter = 0x7f080263;
        public static final int line = 0x7f080264;
        public static final int line1 = 0x7f080265;
        public static final int line_ad = 0x7f080266;
        public static final int line_area = 0x7f080267;
        public static final int line_city = 0x7f080268;
        public static final int line_collect = 0x7f080269;
        public static final int line_comment = 0x7f08026a;
        public static final int line_country = 0x7f08026b;
        public static final int line_detele = 0x7f08026c;
        public static final int line_good = 0x7f08026d;
        public static final int line_goodat = 0x7f08026e;
        public static final int line_nick = 0x7f08026f;
        public static final int line_psw = 0x7f080270;
        public static final int line_recyview = 0x7f080271;
        public static final int line_see = 0x7f080272;
        public static final int line_sex = 0x7f080273;
        public static final int line_share = 0x7f080274;
        public static final int line_submit = 0x7f080275;
        public static final int line_zan = 0x7f080276;
        public static final int listView = 0x7f080277;
        public static final int login = 0x7f080278;
        public static final int login1 = 0x7f080279;
        public static final int login2 = 0x7f08027a;
        public static final int look = 0x7f08027b;
        public static final int lv = 0x7f08027c;
        public static final int makeablum_addvideo = 0x7f08027d;
        public static final int makeablum_ll_addaudioe = 0x7f08027e;
        public static final int makeablum_template = 0x7f08027f;
        public static final int media_albums = 0x7f080280;
        public static final int media_mv = 0x7f080281;
        public static final int media_mv_play = 0x7f080282;
        public static final int media_mv_play_index = 0x7f080283;
        public static final int media_singles = 0x7f080284;
        public static final int mediainfo_webview = 0x7f080285;
        public static final int mediaselect_auto = 0x7f080286;
        public static final int mediaselect_own = 0x7f080287;
        public static final int men = 0x7f080288;
        public static final int mingxiao_lv = 0x7f080289;
        public static final int mingxiao_lv1 = 0x7f08028a;
        public static final int mycollect = 0x7f08028b;
        public static final int myfeedback = 0x7f08028c;
        public static final int myhistory = 0x7f08028d;
        public static final int myprivate = 0x7f08028e;
        public static final int mysystem = 0x7f08028f;
        public static final int myworks = 0x7f080290;
        public static final int name = 0x7f080291;
        public static final int network_author = 0x7f080292;
        public static final int network_category = 0x7f080293;
        public static final int network_commit = 0x7f080294;
        public static final int network_language = 0x7f080295;
        public static final int network_mediadesc = 0x7f080296;
        public static final int network_mediaimg = 0x7f080297;
        public static final int network_medianame = 0x7f080298;
        public static final int network_mediaurl = 0x7f080299;
        public static final int network_style = 0x7f08029a;
        public static final int nick = 0x7f08029b;
        public static final int normal = 0x7f08029c;
        public static final int num = 0x7f08029d;
        public static final int num_collect = 0x7f08029e;
        public static final int num_comment = 0x7f08029f;
        public static final int num_fans = 0x7f0802a0;
        public static final int num_fouce = 0x7f0802a1;
        public static final int num_see = 0x7f0802a2;
        public static final int num_share = 0x7f0802a3;
        public static final int num_zan = 0x7f0802a4;
        public static final int other = 0x7f0802a5;
        public static final int overseas = 0x7f0802a6;
        public static final int password = 0x7f0802a7;
        public static final int password1 = 0x7f0802a8;
        public static final int photo_wall_grid = 0x7f0802a9;
        public static final int playvideo_play = 0x7f0802aa;
        public static final int playvideo_recorder = 0x7f0802ab;
        public static final int playvideo_upload = 0x7f0802ac;
        public static final int privateletter = 0x7f0802ad;
        public static final int progress = 0x7f0802ae;
        public static final int progress_music = 0x7f0802af;
        public static final int psw = 0x7f0802b0;
        public static final int pub = 0x7f0802b1;
        public static final int qq = 0x7f0802b2;
        public static final int receiveName = 0x7f0802b3;
        public static final int record_btn_auto = 0x7f080470;
        public static final int record_btn_control = 0x7f080471;
        public static final int record_btn_local = 0x7f080472;
        public static final int record_btn_net = 0x7f080473;
        public static final int record_btn_record = 0x7f080474;
        public static final int record_lv_upload = 0x7f080475;
        public static final int record_reprint_sure = 0x7f080476;
        public static final int recordering_local = 0x7f0802b4;
        public static final int recordering_now = 0x7f0802b5;
        public static final int recordview_delete = 0x7f0802b6;
        public static final int recordview_delete_tv = 0x7f0802b7;
        public static final int recordview_listen_or_complete = 0x7f0802b8;
        public static final int recordview_listen_or_complete_tv = 0x7f0802b9;
        public static final int recordview_start = 0x7f0802ba;
        public static final int recordview_text = 0x7f0802bb;
        public static final int recyclerView = 0x7f0802bc;
        public static final int register = 0x7f0802bd;
        public static final int rela_surface = 0x7f0802be;
        public static final int rotate_header_list_view_frame = 0x7f0802bf;
        public static final int scro = 0x7f0802c0;
        public static final int search = 0x7f0802c1;
        public static final int search_ll_edit = 0x7f0802c2;
        public static final int select = 0x7f0802c3;
        public static final int send = 0x7f0802c4;
        public static final int sex = 0x7f0802c5;
        public static final int signature = 0x7f0802c6;
        public static final int singles_img = 0x7f0802c7;
        public static final int submit = 0x7f0802c8;
        public static final int sure = 0x7f0802c9;
        public static final int surfaceview = 0x7f0802ca;
        public static final int tab_1 = 0x7f0802cb;
        public static final int tab_2 = 0x7f0802cc;
        public static final int tab_3 = 0x7f0802cd;
        public static final int tab_albums = 0x7f0802ce;
        public static final int tab_f1 = 0x7f0802cf;
        public static final int tab_f2 = 0x7f0802d0;
        public static final int tab_f3 = 0x7f0802d1;
        public static final int tab_fouce = 0x7f0802d2;
        public static final int tab_mv = 0x7f0802d3;
        public static final int tab_singles = 0x7f0802d4;
        public static final int tab_topic = 0x7f0802d5;
        public static final int tag_first = 0x7f0802d6;
        public static final int temp_webview = 0x7f0802d7;
        public static final int tex = 0x7f0802d8;
        public static final int tex_f1 = 0x7f0802d9;
        public static final int tex_f2 = 0x7f0802da;
        public static final int tex_f3 = 0x7f0802db;
        public static final int time = 0x7f0802dc;
        public static final int title = 0x7f0802dd;
        public static final int topbar_backpress = 0x7f0802de;
        public static final int topbar_menu = 0x7f0802df;
        public static final int topbar_mytopic = 0x7f0802e0;
        public static final int topbar_rela_back = 0x7f0802e1;
        public static final int topbar_rela_rightbtn = 0x7f0802e2;
        public static final int topbar_rightbtn = 0x7f0802e3;
        public static final int topbar_title = 0x7f0802e4;
        public static final int topbarmenu_canncle = 0x7f0802e5;
        public static final int topbarmenu_collection = 0x7f0802e6;
        public static final int topbarmenu_dismiss = 0x7f0802e7;
        public static final int topbarmenu_message = 0x7f0802e8;
        public static final int topbarmenu_report = 0x7f0802e9;
        public static final int totalnum = 0x7f0802ea;
        public static final int totaltime = 0x7f0802eb;
        public static final int tv = 0x7f0802ec;
        public static final int tv0 = 0x7f0802ed;
        public static final int tv1 = 0x7f0802ee;
        public static final int tv2 = 0x7f0802ef;
        public static final int tv3 = 0x7f0802f0;
        public static final int tv4 = 0x7f0802f1;
        public static final int tv5 = 0x7f0802f2;
        public static final int tv6 = 0x7f0802f3;
        public static final int tv_1 = 0x7f0802f4;
        public static final int tv_2 = 0x7f0802f5;
        public static final int tv_3 = 0x7f0802f6;
        public static final int tv_4 = 0x7f0802f7;
        public static final int tv_select = 0x7f0802f8;
        public static final int crop_image = 0x7f080380;
        public static final int crop_save = 0x7f080381;
        public static final int crop_discard = 0x7f080382;
        public static final int gv_interest = 0x7f080400;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0d0000;
    }
    public static final class layout {
        public static final int ablumdetails_activity=0x7f030000;
        public static final int ablumtempitem_layout=0x7f030001;
        public static final int ablumtemppreview_activity=0x7f030002;
        public static final int activity_addresslocation=0x7f030003;
        public static final int activity_agreement=0x7f030004;
        public static final int activity_change_address=0x7f030005;
        public static final int activity_change_nick=0x7f030006;
        public static final int activity_change_password=0x7f030007;
        public static final int activity_change_signature=0x7f030008;
        public static final int activity_changesex=0x7f030009;
        public static final int activity_feedback=0x7f03000a;
        public static final int activity_ffmpeg_preview=0x7f03000b;
        public static final int activity_forget_psw=0x7f03000c;
        public static final int activity_history_watch=0x7f03000d;
        public static final int activity_homepage=0x7f03000e;
        public static final int activity_login_main=0x7f03000f;
        public static final int activity_main=0x7f030010;
        public static final int activity_media_search=0x7f030011;
        public static final int activity_person_center=0x7f030012;
        public static final int activity_person_center2=0x7f030013;
        public static final int activity_person_center_other=0x7f030014;
        public static final int activity_person_fans=0x7f030015;
        public static final int activity_person_fouce=0x7f030016;
        public static final int activity_person_works=0x7f030017;
        public static final int activity_person_works_info=0x7f030018;
        public static final int activity_pravite_letter=0x7f030019;
        public static final int activity_record=0x7f03001a;
        public static final int activity_recorder=0x7f03001b;
        public static final int activity_recorder_progress=0x7f03001c;
        public static final int activity_register_complete=0x7f03001d;
        public static final int activity_register_interest=0x7f03001e;
        public static final int activity_register_invite=0x7f03001f;
        public static final int activity_register_main=0x7f030020;
        public static final int activity_reset_psw=0x7f030021;
        public static final int activity_system_setting=0x7f030022;
        public static final int activity_viewnull=0x7f030023;
        public static final int activity_web_info=0x7f030024;
        public static final int activity_welcome=0x7f030025;
        public static final int checkmediadialog=0x7f030026;
        public static final int create_cate_layout=0x7f030027;
        public static final int createforum_activity=0x7f030028;
        public static final int createforumgirdview_layout=0x7f030029;
        public static final int cropimage=0x7f03002a;
        public static final int cube_ptr_classic_default_header=0x7f03002b;
        public static final int cube_ptr_simple_loading=0x7f03002c;
        public static final int dialog_common_msg=0x7f03002d;
        public static final int dialog_interest_choose=0x7f03002e;
        public static final int dialog_login=0x7f03002f;
        public static final int dialog_login_out=0x7f030030;
        public static final int dialog_private_letter_delete=0x7f030031;
        public static final int dialog_record=0x7f030032;
        public static final int dialog_send_privateletter=0x7f030033;
        public static final int forum_activity=0x7f030034;
        public static final int forum_search_activity=0x7f030035;
        public static final int forumdetails_activity=0x7f030036;
        public static final int forumlistitem_layout=0x7f030037;
        public static final int fragment_media_history=0x7f030038;
        public static final int fragment_media_homepage=0x7f030039;
        public static final int fragment_media_personal=0x7f03003a;
        public static final int fragment_media_personal_other=0x7f03003b;
        public static final int fragment_media_search=0x7f03003c;
        public static final int fragment_personworks_albums=0x7f03003d;
        public static final int fragment_personworks_attention=0x7f03003e;
        public static final int fragment_personworks_fans=0x7f03003f;
        public static final int fragment_personworks_mv=0x7f030040;
        public static final int fragment_personworks_other_albums=0x7f030041;
        public static final int fragment_personworks_other_mv=0x7f030042;
        public static final int fragment_personworks_other_singles=0x7f030043;
        public static final int fragment_personworks_singles=0x7f030044;
        public static final int friendfrgament=0x7f030045;
        public static final int global_dialog_tpl=0x7f030046;
        public static final int guiactivity_main=0x7f030047;
        public static final int header_homepage_vpager_ad=0x7f030048;
        public static final int header_user_addresslocation=0x7f030049;
        public static final int home_activity=0x7f03004a;
        public static final int homefragment_layout=0x7f03004b;
        public static final int inputdialog_layout=0x7f03004c;
        public static final int item_ablums_model=0x7f03004d;
        public static final int item_ablums_model_item=0x7f03004e;
        public static final int item_address_head=0x7f03004f;
        public static final int item_address_lv=0x7f030050;
        public static final int item_albums_list=0x7f030051;
        public static final int item_albums_list_content=0x7f030052;
        public static final int item_albums_list_content_item=0x7f030053;
        public static final int item_gv_register=0x7f030054;
        public static final int item_history_watch=0x7f030055;
        public static final int item_homepage_filter=0x7f030056;
        public static final int item_page=0x7f030057;
        public static final int item_pager_private_letter_list=0x7f030058;
        public static final int item_pager_private_letter_list_item=0x7f030059;
        public static final int item_person_fouce_albums=0x7f03005a;
        public static final int item_person_fouce_media=0x7f03005b;
        public static final int item_person_fouce_mv=0x7f03005c;
        public static final int item_person_fouce_singles=0x7f03005d;
        public static final int item_personcenter_albums=0x7f03005e;
        public static final int item_personcenter_fans=0x7f03005f;
        public static final int item_personcenter_mv=0x7f030060;
        public static final int item_personcenter_singles=0x7f030061;
        public static final int item_record_upload=0x7f030062;
        public static final int item_user_address=0x7f030063;
        public static final int layout_anim_circle_indicator=0x7f030064;
     	public static final int layout_anim_line_indicator=0x7f030065;
        public static final int layout_default_indicator=0x7f030066;
        public static final int layout_default_top=0x7f030067;
        public static final int layout_nodata=0x7f030068;
        public static final int layout_user_action=0x7f030069;
        public static final int layout_user_info=0x7f03006a;
        public static final int loading_dialog=0x7f03006b;
        public static final int loading_view=0x7f03006c;
        public static final int locale_file_item=0x7f03006d;
        public static final int localefile_browser=0x7f03006e;
        public static final int localfile_bottom=0x7f03006f;
        public static final int makeablum_fragment=0x7f030070;
        public static final int makeablum_listview_upitem=0x7f030071;
        public static final int mediainfodetails_layout=0x7f030072;
        public static final int mycollecttopic_layout=0x7f030073;
        public static final int networkreprint_activity=0x7f030074;
        public static final int newcomm_dailog=0x7f030075;
        public static final int overlay=0x7f030076;
        public static final int photo_album=0x7f030077;
        public static final int photo_album_lv_item=0x7f030078;
        public static final int photo_wall=0x7f030079;
        public static final int photo_wall_item=0x7f03007a;
        public static final int pull_to_refresh_header_horizontal=0x7f03007b;
        public static final int pull_to_refresh_header_vertical=0x7f03007c;
        public static final int qcloud_player_media_controller=0x7f03007d;
        public static final int qcloud_player_select_streams_list_item=0x7f03007e;
        public static final int qcloud_player_video_player=0x7f03007f;
        public static final int qcloud_player_video_view=0x7f030080;
        public static final int record_view=0x7f030081;
        public static final int recordering_activity=0x7f030082;
        public static final int render_type_default=0x7f030083;
        public static final int selectmedia_activity=0x7f030084;
        public static final int startrecorder_activity=0x7f030085;
        public static final int tb_munion_aditem=0x7f030086;
        public static final int tb_munion_adview=0x7f030087;
        public static final int testrecoder_activity=0x7f030088;
        public static final int topbar_menulayout=0x7f030089;
        public static final int topiccateradiobutton_layout=0x7f03008a;
        public static final int umeng_bak_at_list=0x7f03008b;
        public static final int umeng_bak_at_list_item=0x7f03008c;
        public static final int umeng_bak_platform_item_simple=0x7f03008d;
        public static final int umeng_bak_platform_selector_dialog=0x7f03008e;
        public static final int umeng_common_download_notification=0x7f03008f;
        public static final int umeng_socialize_at_item=0x7f030090;
        public static final int umeng_socialize_at_overlay=0x7f030091;
        public static final int umeng_socialize_at_view=0x7f030092;
        public static final int umeng_socialize_base_alert_dialog=0x7f030093;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030094;
        public static final int umeng_socialize_bind_select_dialog=0x7f030095;
        public static final int umeng_socialize_composer_header=0x7f030096;
        public static final int umeng_socialize_failed_load_page=0x7f030097;
        public static final int umeng_socialize_full_alert_dialog=0x7f030098;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030099;
        public static final int umeng_socialize_full_curtain=0x7f03009a;
        public static final int umeng_socialize_oauth_dialog=0x7f03009b;
        public static final int umeng_socialize_post_share=0x7f03009c;
        public static final int umeng_socialize_shareboard_item=0x7f03009d;
        public static final int umeng_socialize_simple_spinner_item=0x7f03009e;
        public static final int umeng_socialize_titile_bar=0x7f03009f;
        public static final int umeng_update_dialog=0x7f0300a0;
        public static final int upload_selectcate_layout=0x7f0300a1;
        public static final int uploaddialog_layout=0x7f0300a2;
        public static final int uploadeditmedia_activity=0x7f0300a3;
        public static final int uploadmedia_activity=0x7f0300a4;
        public static final int uploadspinnerlayout=0x7f0300a5;
        public static final int videoplayactivity=0x7f0300a6;
        public static final int view_toast=0x7f0300a7;
        public static final int welcome_activity=0x7f0300a8;
        public static final int what_new_five=0x7f0300a9;
        public static final int what_new_four=0x7f0300aa;
        public static final int what_new_one=0x7f0300ab;
        public static final int what_new_three=0x7f0300ac;
        public static final int what_new_two=0x7f0300ad;
        public static final int media_topbar=0x7f0300e8;
    }
    public static final class string {
    	public static final int UMAppUpdate=0x7f090083;
    	public static final int UMBreak_Network=0x7f09007b;
    	public static final int UMDialog_InstallAPK=0x7f090087;
    	public static final int UMGprsCondition=0x7f090081;
    	public static final int UMIgnore=0x7f090085;
    	public static final int UMNewVersion=0x7f09007d;
    	public static final int UMNotNow=0x7f090084;
    	public static final int UMTargetSize=0x7f090080;
    	public static final int UMToast_IsUpdating=0x7f090086;
    	public static final int UMUpdateCheck=0x7f090088;
    	public static final int UMUpdateContent=0x7f09007e;
    	public static final int UMUpdateNow=0x7f090082;
    	public static final int UMUpdateSize=0x7f09007f;
    	public static final int UMUpdateTitle=0x7f09007c;
    	public static final int account_password_isbank=0x7f090021;
    	public static final int action_settings=0x7f090018;
    	public static final int app_name=0x7f090016;
    	public static final int cacel=0x7f09002f;
    	public static final int cancle_record=0x7f090019;
    	public static final int common_loading_msg=0x7f090030;
    	public static final int cube_ptr_hours_ago=0x7f09000e;
    	public static final int cube_ptr_last_update=0x7f09000b;
    	public static final int cube_ptr_minutes_ago=0x7f09000d;
    	public static final int cube_ptr_pull_down=0x7f090006;
    	public static final int cube_ptr_pull_down_to_refresh=0x7f090007;
    	public static final int cube_ptr_refresh_complete=0x7f09000a;
    	public static final int cube_ptr_refreshing=0x7f090009;
    	public static final int cube_ptr_release_to_refresh=0x7f090008;
    	public static final int cube_ptr_seconds_ago=0x7f09000c;
    	public static final int dialog_back=0x7f09002b;
    	public static final int dialog_cancel=0x7f090029;
    	public static final int dialog_delimg=0x7f09002a;
    	public static final int dialog_ok=0x7f090028;
    	public static final int ensure=0x7f09002e;
    	public static final int errcode_cancel=0x7f090023;
    	public static final int errcode_deny=0x7f090024;
    	public static final int errcode_success=0x7f090022;
    	public static final int errcode_unknown=0x7f090025;
    	public static final int generic_error=0x7f09001f;
    	public static final int generic_server_down=0x7f09001e;
    	public static final int hello_world=0x7f090017;
    	public static final int login_first=0x7f090026;
    	public static final int more_load=0x7f090010;
    	public static final int more_loading=0x7f09000f;
    	public static final int more_loadnone=0x7f090011;
    	public static final int network_err=0x7f090020;
    	public static final int no_internet=0x7f09001d;
    	public static final int pull_to_refresh_from_bottom_pull_label=0x7f090003;
    	public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f090005;
    	public static final int pull_to_refresh_from_bottom_release_label=0x7f090004;
    	public static final int pull_to_refresh_pull_label=0x7f090000;
    	public static final int pull_to_refresh_refreshing_label=0x7f090002;
    	public static final int pull_to_refresh_release_label=0x7f090001;
    	public static final int pull_to_refresh_tap_label=0x7f090043;
    	public static final int qcloud_player_dialog_video_loading=0x7f090013;
    	public static final int qcloud_player_network_connection_failed=0x7f090015;
    	public static final int qcloud_player_video_load_time_out=0x7f090014;
    	public static final int record_sound_notfound=0x7f09001a;
    	public static final int record_sound_short=0x7f09001b;
    	public static final int runningFaceDetection=0x7f09001c;
    	public static final int sdcard_empty=0x7f090027;
    	public static final int tb_munion_tip_download_prefix=0x7f090033;
    	public static final int umeng_common_action_cancel=0x7f090038;
    	public static final int umeng_common_action_continue=0x7f090037;
    	public static final int umeng_common_action_info_exist=0x7f090034;
    	public static final int umeng_common_action_pause=0x7f090036;
    	public static final int umeng_common_download_failed=0x7f09003e;
    	public static final int umeng_common_download_finish=0x7f09003f;
    	public static final int umeng_common_download_notification_prefix=0x7f090039;
    	public static final int umeng_common_icon=0x7f090042;
    	public static final int umeng_common_info_interrupt=0x7f090035;
    	public static final int umeng_common_network_break_alert=0x7f09003d;
    	public static final int umeng_common_patch_finish=0x7f090040;
    	public static final int umeng_common_pause_notification_prefix=0x7f09003a;
    	public static final int umeng_common_silent_download_finish=0x7f090041;
    	public static final int umeng_common_start_download_notification=0x7f09003b;
    	public static final int umeng_common_start_patch_notification=0x7f09003c;
    	public static final int umeng_example_home_btn_plus=0x7f090074;
    	public static final int umeng_socialize_back=0x7f090047;
    	public static final int umeng_socialize_cancel_btn_str=0x7f090077;
    	public static final int umeng_socialize_comment=0x7f090045;
    	public static final int umeng_socialize_comment_detail=0x7f090046;
    	public static final int umeng_socialize_content_hint=0x7f090076;
    	public static final int umeng_socialize_friends=0x7f090049;
    	public static final int umeng_socialize_img_des=0x7f090079;
    	public static final int umeng_socialize_login=0x7f090054;
    	public static final int umeng_socialize_login_qq=0x7f090053;
    	public static final int umeng_socialize_msg_hor=0x7f09004f;
    	public static final int umeng_socialize_msg_min=0x7f09004e;
    	public static final int umeng_socialize_msg_sec=0x7f09004d;
    	public static final int umeng_socialize_near_At=0x7f090048;
    	public static final int umeng_socialize_network_break_alert=0x7f090044;
    	public static final int umeng_socialize_send=0x7f09004a;
    	public static final int umeng_socialize_send_btn_str=0x7f090078;
    	public static final int umeng_socialize_share=0x7f09007a;
    	public static final int umeng_socialize_share_content=0x7f090052;
    	public static final int umeng_socialize_text_add_custom_platform=0x7f090073;
    	public static final int umeng_socialize_text_authorize=0x7f090056;
    	public static final int umeng_socialize_text_choose_account=0x7f090055;
    	public static final int umeng_socialize_text_comment_hint=0x7f09005a;
    	public static final int umeng_socialize_text_douban_key=0x7f090070;
    	public static final int umeng_socialize_text_friend_list=0x7f09005b;
    	public static final int umeng_socialize_text_loading_message=0x7f09006a;
    	public static final int umeng_socialize_text_login_fail=0x7f090059;
    	public static final int umeng_socialize_text_qq_key=0x7f09006d;
    	public static final int umeng_socialize_text_qq_zone_key=0x7f09006e;
    	public static final int umeng_socialize_text_renren_key=0x7f09006f;
    	public static final int umeng_socialize_text_sina_key=0x7f09006c;
    	public static final int umeng_socialize_text_tencent_key=0x7f09006b;
    	public static final int umeng_socialize_text_tencent_no_connection=0x7f09005d;
    	public static final int umeng_socialize_text_tencent_no_install=0x7f090060;
    	public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f09005e;
    	public static final int umeng_socialize_text_tencent_version_no_match=0x7f09005f;
    	public static final int umeng_socialize_text_ucenter=0x7f090058;
    	public static final int umeng_socialize_text_unauthorize=0x7f090057;
    	public static final int umeng_socialize_text_visitor=0x7f09005c;
    	public static final int umeng_socialize_text_waitting=0x7f090061;
    	public static final int umeng_socialize_text_waitting_message=0x7f090069;
    	public static final int umeng_socialize_text_waitting_qq=0x7f090066;
    	public static final int umeng_socialize_text_waitting_qzone=0x7f090067;
    	public static final int umeng_socialize_text_waitting_redirect=0x7f090068;
    	public static final int umeng_socialize_text_waitting_share=0x7f090075;
    	public static final int umeng_socialize_text_waitting_weixin=0x7f090062;
    	public static final int umeng_socialize_text_waitting_weixin_circle=0x7f090063;
    	public static final int umeng_socialize_text_waitting_yixin=0x7f090064;
    	public static final int umeng_socialize_text_waitting_yixin_circle=0x7f090065;
    	public static final int umeng_socialize_text_weixin_circle_key=0x7f090072;
    	public static final int umeng_socialize_text_weixin_key=0x7f090071;
    	public static final int umeng_socialize_tip_blacklist=0x7f09004b;
    	public static final int umeng_socialize_tip_loginfailed=0x7f09004c;
    	public static final int umeng_socialize_ucenter_login_title_guide=0x7f090050;
    	public static final int umeng_socialize_ucenter_login_title_platform=0x7f090051;
    	public static final int uploadmedia_commit=0x7f090032;
    	public static final int uploadmedia_medianame=0x7f090031;
    	public static final int values_dir=0x7f090012;
    	public static final int version_checking=0x7f09002c;
    	public static final int version_unchange=0x7f09002d;
    }
    public static final class xml {
		public static final int citylist = 0x7f060000;
    }
    public static final class style {
		public static final int AnimLineIndicator = 0x7f0b0007;
		public static final int AppBaseTheme = 0x7f0b0009;
		public static final int AppTheme = 0x7f0b000a;
		public static final int BottomLeft = 0x7f0b0003;
		public static final int BottomRight = 0x7f0b0002;
		public static final int Center = 0x7f0b0000;
		public static final int CenterBottom = 0x7f0b0001;
		public static final int CenterTop = 0x7f0b0004;
		public static final int CenterTopLeft = 0x7f0b0006;
		public static final int CenterTopRight = 0x7f0b0005;
		public static final int Dialog_loading = 0x7f0b0058;
		public static final int Dialog_loading_noDim = 0x7f0b0057;
		public static final int SeekBarAppTheme = 0x7f0b0008;
		public static final int ThemeActivity = 0x7f0b0061;
		public static final int Theme_UMDefault = 0x7f0b006e;
		public static final int Theme_UMDialog = 0x7f0b006d;
		public static final int btn_default_green = 0x7f0b001b;
		public static final int default_big_headimage = 0x7f0b0055;
		public static final int default_big_headimage_bk = 0x7f0b0056;
		public static final int default_line = 0x7f0b000e;
		public static final int default_line_bold = 0x7f0b000f;
		public static final int default_line_v = 0x7f0b0010;
		public static final int default_line_v_top25 = 0x7f0b0011;
		public static final int default_main_list = 0x7f0b0012;
		public static final int default_main_list_divider_bold = 0x7f0b0014;
		public static final int default_main_list_no_drivider = 0x7f0b0013;
		public static final int default_small_headimage = 0x7f0b0053;
		public static final int default_small_headimage_bk = 0x7f0b0054;
		public static final int dialog = 0x7f0b000b;
		public static final int dialog_anim_fade_out = 0x7f0b005f;
		public static final int dialog_anim_slide_left = 0x7f0b005d;
		public static final int dialog_anim_slide_up = 0x7f0b005e;
		public static final int dialog_animation = 0x7f0b000d;
		public static final int dialog_full = 0x7f0b0064;
		public static final int dialog_fullscreen = 0x7f0b000c;
		public static final int forum_categroy = 0x7f0b0059;
		public static final int icon_img = 0x7f0b0026;
		public static final int item_albums_list_collect = 0x7f0b0043;
		public static final int item_albums_list_collect_num = 0x7f0b004c;
		public static final int item_albums_list_comment = 0x7f0b0044;
		public static final int item_albums_list_comment_num = 0x7f0b004a;
		public static final int item_albums_list_detele = 0x7f0b0046;
		public static final int item_albums_list_line = 0x7f0b004d;
		public static final int item_albums_list_line_collect = 0x7f0b004f;
		public static final int item_albums_list_line_comment = 0x7f0b0051;
		public static final int item_albums_list_line_detele = 0x7f0b0052;
		public static final int item_albums_list_line_share = 0x7f0b0050;
		public static final int item_albums_list_line_zan = 0x7f0b004e;
		public static final int item_albums_list_num = 0x7f0b0047;
		public static final int item_albums_list_seeNumber = 0x7f0b0042;
		public static final int item_albums_list_see_num = 0x7f0b0049;
		public static final int item_albums_list_share = 0x7f0b0045;
		public static final int item_albums_list_share_num = 0x7f0b004b;
		public static final int item_albums_list_tv = 0x7f0b0040;
		public static final int item_albums_list_zan = 0x7f0b0041;
		public static final int item_albums_list_zan_num = 0x7f0b0048;
		public static final int item_img_albums_collect = 0x7f0b003c;
		public static final int item_img_albums_comment = 0x7f0b003d;
		public static final int item_img_albums_detele = 0x7f0b003f;
		public static final int item_img_albums_seeNumber = 0x7f0b003b;
		public static final int item_img_albums_share = 0x7f0b003e;
		public static final int item_img_albums_zan = 0x7f0b003a;
		public static final int loading_dialog = 0x7f0b005b;
		public static final int login_dialog_btn = 0x7f0b0021;
		public static final int login_etv_bk = 0x7f0b0020;
		public static final int login_share_img = 0x7f0b0022;
		public static final int login_share_tv = 0x7f0b0023;
		public static final int myAppTheme = 0x7f0b0060;
		public static final int new_default_filter_bottom_f1 = 0x7f0b0017;
		public static final int new_default_filter_bottom_f2 = 0x7f0b0018;
		public static final int new_default_filter_bottom_f3 = 0x7f0b0019;
		public static final int new_default_filter_bottom_f4 = 0x7f0b001a;
		public static final int new_default_filter_bottom_img = 0x7f0b0016;
		public static final int new_default_filter_text = 0x7f0b0015;
		public static final int overrideAnimation = 0x7f0b0062;
		public static final int person_cener_other_fan_tv = 0x7f0b002d;
		public static final int person_center_changesex_img = 0x7f0b0035;
		public static final int person_center_changesex_line = 0x7f0b0036;
		public static final int person_center_changesex_tv = 0x7f0b0034;
		public static final int person_center_fan_num_tv = 0x7f0b002c;
		public static final int person_center_img = 0x7f0b0031;
		public static final int person_center_line = 0x7f0b0030;
		public static final int person_center_myworks_line = 0x7f0b0033;
		public static final int preson_center_myworks_tv = 0x7f0b0032;
		public static final int preson_center_sex = 0x7f0b002e;
		public static final int preson_center_sex_tv = 0x7f0b002f;
		public static final int preson_center_tv = 0x7f0b002b;
		public static final int record_action_img = 0x7f0b0025;
		public static final int record_upload_img = 0x7f0b0024;
		public static final int register_complete_etv = 0x7f0b001f;
		public static final int register_complete_lin = 0x7f0b001d;
		public static final int register_complete_tv = 0x7f0b001e;
		public static final int register_etv_bk = 0x7f0b001c;
		public static final int system_setting_tv_index = 0x7f0b0038;
		public static final int system_setting_tv_info = 0x7f0b0037;
		public static final int topbarmenu_anim = 0x7f0b0063;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0b0066;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0067;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0065;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0b006b;
		public static final int umeng_socialize_dialog_animations = 0x7f0b006a;
		public static final int umeng_socialize_divider = 0x7f0b006f;
		public static final int umeng_socialize_edit_padding = 0x7f0b0071;
		public static final int umeng_socialize_list_item = 0x7f0b0070;
		public static final int umeng_socialize_popup_dialog = 0x7f0b0069;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0068;
		public static final int umeng_socialize_shareboard_animation = 0x7f0b006c;
		public static final int upload_editinfo_lineedittext = 0x7f0b005a;
		public static final int uploadcate_text = 0x7f0b005c;
		public static final int user_action = 0x7f0b0039;
		public static final int works_add_fouce_tv = 0x7f0b002a;
		public static final int works_nick_tv = 0x7f0b0028;
		public static final int works_time_tv = 0x7f0b0029;
		public static final int works_title_tv = 0x7f0b0027;
    }
    public static final class styleable {
		public static final int[] AnimIndicator = {
				0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030
		};
		public static final int AnimIndicator_ci_animator = 3;
		public static final int AnimIndicator_ci_drawable = 4;
		public static final int AnimIndicator_ci_height = 1;
		public static final int AnimIndicator_ci_margin = 2;
		public static final int AnimIndicator_ci_width = 0;
		public static final int[] CircleImageView = {
				0x7f010043, 0x7f010044, 0x7f010045
		};
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int CircleImageView_border_width = 0;
		public static final int[] CirclePageIndicator = {
				0x010100c4, 0x010100d4, 0x7f010024, 0x7f010026, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b
		};
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_strokeColor = 7;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int[] ExpandableLayout = {
				0x7f010046, 0x7f010047, 0x7f010048
		};
		public static final int ExpandableLayout_el_contentLayout = 1;
		public static final int ExpandableLayout_el_duration = 2;
		public static final int ExpandableLayout_el_headerLayout = 0;
		public static final int[] InfiniteIndicatorLayout = {
				0x7f010031
		};
		public static final int InfiniteIndicatorLayout_indicator_type = 0;
		public static final int[] MyProgressBar = {
				0x7f010040, 0x7f010041
		};
		public static final int MyProgressBarThemes_ProgressBarStyle = 0;
		public static final int MyProgressBar_myprogress_text_color = 1;
		public static final int MyProgressBar_myprogress_text_size = 0;
		public static final int[] MyProgressBarThemes = {
				0x7f010042
		};
		public static final int[] NumberProgressBar = {
				0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
				0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e
		};
		public static final int NumberProgressBar_progress_current = 0;
		public static final int NumberProgressBar_progress_max = 1;
		public static final int NumberProgressBar_progress_reached_bar_height = 4;
		public static final int NumberProgressBar_progress_reached_color = 3;
		public static final int NumberProgressBar_progress_text_color = 7;
		public static final int NumberProgressBar_progress_text_offset = 8;
		public static final int NumberProgressBar_progress_text_size = 6;
		public static final int NumberProgressBar_progress_text_visibility = 9;
		public static final int NumberProgressBar_progress_unreached_bar_height = 5;
		public static final int NumberProgressBar_progress_unreached_color = 2;
		public static final int[] PtrClassicHeader = {
				0x7f010022
		};
		public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
		public static final int[] PtrFrameLayout = {
				0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020, 0x7f010021
		};
		public static final int PtrFrameLayout_ptr_content = 1;
		public static final int PtrFrameLayout_ptr_duration_to_close = 4;
		public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
		public static final int PtrFrameLayout_ptr_header = 0;
		public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
		public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
		public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
		public static final int PtrFrameLayout_ptr_resistance = 2;
		public static final int[] PullToRefresh = {
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
				0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
				0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] RecyclerView = {
				0x010100c4, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
		};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 1;
		public static final int RecyclerView_reverseLayout = 3;
		public static final int RecyclerView_spanCount = 2;
		public static final int RecyclerView_stackFromEnd = 4;
		public static final int[] StickyListHeadersListView = {
				0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8,
				0x010100d9, 0x010100de, 0x010100e0, 0x010100eb, 0x010100fb, 0x010100fc,
				0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x01010129, 0x0101012a,
				0x0101012b, 0x01010226, 0x010102c1, 0x01010335, 0x010103a5,
				0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int StickyListHeadersListView_android_cacheColorHint = 14;
		public static final int StickyListHeadersListView_android_choiceMode = 17;
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		public static final int StickyListHeadersListView_android_divider = 15;
		public static final int StickyListHeadersListView_android_dividerHeight = 16;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
		public static final int StickyListHeadersListView_android_listSelector = 9;
		public static final int StickyListHeadersListView_android_overScrollMode = 19;
		public static final int StickyListHeadersListView_android_padding = 1;
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		public static final int StickyListHeadersListView_android_scrollingCache = 12;
		public static final int StickyListHeadersListView_android_stackFromBottom = 11;
		public static final int StickyListHeadersListView_android_transcriptMode = 13;
		public static final int StickyListHeadersListView_hasStickyHeaders = 23;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
		public static final int[] Themes = {
				0x7f01003f
		};
		public static final int Themes_numberProgressBarStyle = 0;
		public static final int[] ViewPagerIndicator = {
				0x7f010023
		};
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int[] drop_down_list_attr = {
				0x7f010032, 0x7f010033, 0x7f010034
		};
		public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
		public static final int drop_down_list_attr_isDropDownStyle = 0;
		public static final int drop_down_list_attr_isOnBottomStyle = 1;
		public static final int[] round_image_view = {
				0x7f010049, 0x7f01004a, 0x7f01004b
		};
		public static final int round_image_view_border_inside_color = 2;
		public static final int round_image_view_border_outside_color = 1;
		public static final int round_image_view_border_thickness = 0;
    }
    public static final class anim {
        public static final int in_from_left = 0x7f040000;
        public static final int in_from_right = 0x7f040001;
        public static final int out_from_left = 0x7f040002;
        public static final int out_from_right = 0x7f040003;
    }
    public static final class color {
        public static final int black = 0x7f050000;
        public static final int black_20_transparent = 0x7f050001;
        public static final int black_40_transparent = 0x7f050002;
        public static final int default_green = 0x7f050003;
        public static final int red = 0x7f050004;
        public static final int white = 0x7f050005;
    }
}

