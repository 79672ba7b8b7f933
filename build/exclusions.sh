#!/usr/bin/env bash
# Rewrites the exclude list in pom.xml so that it names exactly the source files that don't compile yet:
# starts from an empty list (or the current one with --keep), compiles, adds each file javac reports an
# error in (and their $$ViewBinder companions), and repeats until the build compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
keep=${1:-}
list=$(mktemp)
if [ "$keep" = "--keep" ]; then
  sed -n 's|^ *<exclude>\(.*\)</exclude>$|\1|p' pom.xml | tr '?' '$' > "$list"
fi
write() {
  python3 - "$list" <<'PY'
import re, sys
files = sorted(set(l.strip() for l in open(sys.argv[1]) if l.strip()))
pom = open('pom.xml', encoding='utf-8').read()
# Maven reads $$ as an escaped $: each $ is written as the one-character wildcard ?.
body = ''.join('            <exclude>%s</exclude>\n' % f.replace('$', '?') for f in files)
pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + body + '          </excludes>', pom, flags=re.S)
open('pom.xml', 'w', encoding='utf-8').write(pom)
PY
}
for round in $(seq 1 40); do
  write
  log=$(mktemp)
  mvn -q -B -o compile > "$log" 2>&1 && { echo "compiles after round $round; $(sort -u "$list" | wc -l) files excluded"; exit 0; }
  new=$(grep -oE '^\[ERROR\] /[^:]+\.java' "$log" | sed -E 's#^\[ERROR\] ##; s#.*/(src/main/java|stubs/java)/##' | sort -u)
  if [ -z "$new" ]; then echo "build fails without a file to exclude:"; grep ERROR "$log" | head -20; exit 1; fi
  stubs=$(grep -oE '^\[ERROR\] /[^:]+/stubs/java/[^:]+\.java' "$log" | sort -u)
  [ -n "$stubs" ] && echo "note: errors in stubs: $stubs"
  echo "$new" >> "$list"
  echo "round $round: +$(echo "$new" | wc -l) files"
done
exit 1
