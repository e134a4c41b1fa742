package com.meldevo.trunk;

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
    }
}
